/*
 * Derives views from a Media catalogue that holds live, VOD and series bouquets. The views are
 * flattened lists, saved favourites, the contents of one sub-bouquet, index locations and name
 * searches. Saved lists read id lists through DataHelper under a per-type preference name and
 * resolve them against the flattened lists. Sub-bouquets hold only ids, so the extract methods
 * resolve each one to the full object kept in the parent bouquet. Only the getAll and extract
 * paths tolerate a null catalogue. The location and search methods dereference it directly.
 */
package com.player.framework.api;

import android.content.Context;

import com.player.framework.api.model.LiveBouquet;
import com.player.framework.api.model.LiveStream;
import com.player.framework.api.model.MainDto;
import com.player.framework.api.model.Media;
import com.player.framework.api.model.Series;
import com.player.framework.api.model.SeriesBouquet;
import com.player.framework.api.model.StreamSearchResult;
import com.player.framework.api.model.SubBouquet;
import com.player.framework.api.model.VodBouquet;
import com.player.framework.api.model.VodStream;
import com.player.framework.helper.DataHelper;

import java.util.ArrayList;
import java.util.List;

public class ApiExtractor {
    public static final int STREAM_TYPE_LIVE = 1;
    public static final int STREAM_TYPE_VOD = 2;
    public static final int STREAM_TYPE_SERIES = 3;

    private Context mContext;
    private Media mMedia;

    public ApiExtractor(Context context, Media media) {
        mContext = context;
        mMedia = media;
    }

    public ArrayList<LiveStream> getAllLiveStreams() {
        ArrayList<LiveStream> liveStreamsList = new ArrayList<>();

        // A missing catalogue yields an empty list instead of an exception, and the getSaved
        // methods depend on this.
        if(mMedia == null)
            return liveStreamsList;

        // Bouquets are concatenated in order, so a stream listed in two bouquets appears twice.
        for(LiveBouquet bouquet : mMedia.getLiveBouquets()) {
            liveStreamsList.addAll(bouquet.getLiveStreams());
        }

        return liveStreamsList;
    }

    public ArrayList<VodStream> getAllVodStreams() {
        ArrayList<VodStream> vodList = new ArrayList<>();

        if(mMedia == null)
            return vodList;

        for(VodBouquet bouquet : mMedia.getVodBouquets()) {
            vodList.addAll(bouquet.getVodStreams());
        }

        return vodList;
    }


    public ArrayList<Series> getAllSeries() {
        ArrayList<Series> seriesList = new ArrayList<>();

        if(mMedia == null)
            return seriesList;

        for(SeriesBouquet bouquet : mMedia.getSeriesBouquets()) {
            seriesList.addAll(bouquet.getSeries());
        }

        return seriesList;
    }

    public ArrayList<LiveStream> getSavedLiveStreams(String uid) {
        ArrayList<LiveStream> savedStreams = new ArrayList<>();

        // Reads the ids saved under the key uid in the live-stream preference set.
        List<String> storedStreamIds = DataHelper.getStoredList(mContext, "LIVE_STREAM_PREFS", uid);

        // Output follows the stored id order, not catalogue order, so stored [b, a] gives [b, a].
        // Ids absent from the catalogue are dropped. The break keeps one match per stored id, but
        // an id stored twice is added twice. The flattened list is rebuilt on every outer pass, so
        // cost grows with stored ids times streams.
        for(String storedId : storedStreamIds) {
            for(LiveStream liveStream : getAllLiveStreams()) {
                // This comparison is case-sensitive, unlike the equalsIgnoreCase used by the
                // extract methods.
                if(liveStream.getId().equals(storedId)) {
                    savedStreams.add(liveStream);
                    break;
                }
            }
        }
        return savedStreams;
    }

    public ArrayList<VodStream> getSavedVodStreams(String uid) {
        ArrayList<VodStream> savedVods = new ArrayList<>();

        // Uses the same scheme as the live lookup, but reads the VOD preference set.
        List<String> storedVodIds = DataHelper.getStoredList(mContext, "VOD_STREAM_PREFS", uid);

        for(String storedId : storedVodIds) {
            for(VodStream vod : getAllVodStreams()) {
                if(vod.getId().equals(storedId)) {
                    savedVods.add(vod);
                    break;
                }
            }
        }
        return savedVods;
    }

    public ArrayList<Series> getSavedSeries(String uid) {
        ArrayList<Series> savedSeriesList = new ArrayList<>();

        // Reads the series preference set and resolves the ids against the flattened series list.
        List<String> storedSeriesIds = DataHelper.getStoredList(mContext, "SERIES_STREAM_PREFS", uid);

        for(String storedId : storedSeriesIds) {
            for(Series series : getAllSeries()) {
                if(series.getId().equals(storedId)) {
                    savedSeriesList.add(series);
                    break;
                }
            }
        }
        return savedSeriesList;
    }

    public ArrayList<LiveStream> extractLiveStreams(int bouquetPos, int subBouquetPos) {
        ArrayList<LiveStream> list = new ArrayList<>();

        List<MainDto> streams;
        // Any failure along this chain is caught and returns an empty list. Examples are a null
        // catalogue, or bouquetPos 5 when only 3 bouquets exist.
        try {
            streams = mMedia.getLiveBouquets().get(bouquetPos).getSubBouquets().get(subBouquetPos).getStreams();
        } catch (Exception e) {
            return list;
        }

        if(streams.size() <= 0)
            return list;

        // Each id-only entry is matched case-insensitively against every LiveStream of the same
        // bouquet. There is no break, so every detail with that id is added. Entries with no match
        // are skipped, and the result follows sub-bouquet order.
        for(MainDto stream : streams) {
            for(LiveStream streamDetails : mMedia.getLiveBouquets().get(bouquetPos).getLiveStreams()) {
                if(stream.getId().equalsIgnoreCase(streamDetails.getId())) {
                    list.add(streamDetails);
                }
            }
        }
        return list;
    }


    public ArrayList<VodStream> extractVodStreams(int bouquetPos, int subBouquetPos) {
        ArrayList<VodStream> list = new ArrayList<>();

        List<MainDto> streams;
        try {
            // Uses the same guarded lookup as the live case: an index out of range or a null
            // catalogue yields an empty list.
            streams = mMedia.getVodBouquets().get(bouquetPos).getSubBouquets().get(subBouquetPos).getStreams();
        } catch (Exception e) {
            return list;
        }

        if(streams.size() <= 0)
            return list;

        // Resolves ids against the VOD streams of the same bouquet only, so a stream filed in a
        // different bouquet is not found.
        for(MainDto stream : streams) {
            for(VodStream streamDetails : mMedia.getVodBouquets().get(bouquetPos).getVodStreams()) {
                if(stream.getId().equalsIgnoreCase(streamDetails.getId())) {
                    list.add(streamDetails);
                }
            }
        }
        return list;
    }


    public ArrayList<Series> extractSerieses(int bouquetPos, int subBouquetPos) {
        ArrayList<Series> list = new ArrayList<>();

        List<MainDto> streams;
        try {
            // Uses the same guard as the other extract methods, applied to the series bouquets.
            streams = mMedia.getSeriesBouquets().get(bouquetPos).getSubBouquets().get(subBouquetPos).getStreams();
        } catch (Exception e) {
            return list;
        }

        if(streams.size() <= 0)
            return list;

        // Series entries are resolved case-insensitively against the bouquet's series list, and
        // every match is added.
        for(MainDto stream : streams) {
            for(Series streamDetails : mMedia.getSeriesBouquets().get(bouquetPos).getSeries()) {
                if(stream.getId().equalsIgnoreCase(streamDetails.getId())) {
                    list.add(streamDetails);
                }
            }
        }
        return list;
    }




    // Returns bouquet, sub-bouquet and stream indices of the matching stream, or an empty result.
    public StreamSearchResult getLiveStreamLocation(String streamId) {
        // Requires a non-null catalogue. The scan runs bouquet, then sub-bouquet, then stream, and
        // stops at the first case-sensitive id match, so a stream filed twice reports its earlier
        // position. For example, the third stream of the second sub-bouquet in the first bouquet
        // gives (0, 1, 2).
        List<LiveBouquet> bouquets = mMedia.getLiveBouquets();

        for(int i = 0; i < bouquets.size(); i++)
            for(int j = 0; j < bouquets.get(i).getSubBouquets().size(); j++)
                for(int k = 0; k < bouquets.get(i).getSubBouquets().get(j).getStreams().size(); k++) {
                    if(bouquets.get(i).getSubBouquets().get(j).getStreams().get(k).getId().equals(streamId))
                        return new StreamSearchResult(i, j, k);
                }

        return new StreamSearchResult();
    }

    public StreamSearchResult getVodStreamLocation(String streamId) {
        // Scans the VOD hierarchy in the same order and returns the first exact match.
        List<VodBouquet> bouquets = mMedia.getVodBouquets();
        for(int i = 0; i < bouquets.size(); i++)
            for(int j = 0; j < bouquets.get(i).getSubBouquets().size(); j++)
                for(int k = 0; k < bouquets.get(i).getSubBouquets().get(j).getStreams().size(); k++) {
                    if(bouquets.get(i).getSubBouquets().get(j).getStreams().get(k).getId().equals(streamId))
                        return new StreamSearchResult(i, j, k);
                }

        return new StreamSearchResult();
    }

    public StreamSearchResult getSeriesLocation(String seriesId) {
        // Searches the id entries of the sub-bouquets, not the bouquet's full series list, so a
        // series missing from every sub-bouquet is not located.
        List<SeriesBouquet> bouquets = mMedia.getSeriesBouquets();
        for(int i = 0; i < bouquets.size(); i++)
            for(int j = 0; j < bouquets.get(i).getSubBouquets().size(); j++)
                for(int k = 0; k < bouquets.get(i).getSubBouquets().get(j).getStreams().size(); k++) {
                    if(bouquets.get(i).getSubBouquets().get(j).getStreams().get(k).getId().equals(seriesId))
                        return new StreamSearchResult(i, j, k);
                }

        return new StreamSearchResult();
    }

    public ArrayList<LiveStream> searchLiveStreams(String keySearch) {
        ArrayList<LiveStream> searchList = new ArrayList<>();
        // Both the query and each name are lowercased with the default locale, giving a
        // case-insensitive substring match. An empty query therefore matches every stream. Only
        // the bouquets' full stream lists are searched, so a stream held in two bouquets is
        // returned twice.
        keySearch = keySearch.toLowerCase();

        for(LiveBouquet bouquet : mMedia.getLiveBouquets()) {
            for(LiveStream stream : bouquet.getLiveStreams()) {
                if(stream.getName().toLowerCase().contains(keySearch)) {
                    searchList.add(stream);
                }
            }
        }

        return searchList;
    }

    public ArrayList<VodStream> searchVodStreams(String keySearch){
        ArrayList<VodStream> searchList = new ArrayList<>();
        // Applies the same case-insensitive substring match to the VOD names.
        keySearch = keySearch.toLowerCase();

        for(VodBouquet bouquet : mMedia.getVodBouquets()) {
            for(VodStream stream : bouquet.getVodStreams()) {
                if(stream.getName().toLowerCase().contains(keySearch)) {
                    searchList.add(stream);
                }
            }
        }

        return searchList;
    }

    public ArrayList<Series> searchSeries(String keySearch) {
        ArrayList<Series> searchList = new ArrayList<>();
        // Searches series names the same way; a null query or a null name throws.
        keySearch = keySearch.toLowerCase();

        for(SeriesBouquet bouquet : mMedia.getSeriesBouquets()) {
            for(Series series : bouquet.getSeries()) {
                if(series.getName().toLowerCase().contains(keySearch)) {
                    searchList.add(series);
                }
            }
        }

        return searchList;
    }

}
