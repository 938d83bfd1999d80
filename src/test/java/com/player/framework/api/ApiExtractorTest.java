/*
 * Robolectric tests of ApiExtractor over the media catalogue that the class-wide LocalServer
 * serves. The first test covers listing streams by bouquet and sub-bouquet, finding where a stream
 * first appears, and searching names. The second covers building saved lists from ids that
 * DataHelper stores. Robolectric gives each test a fresh application, so stored favourites and
 * history start empty. Results are compared as id strings built by ids and at.
 */
package com.player.framework.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.calroria.ferrari.LocalServer;
import com.player.framework.api.model.BaseStream;
import com.player.framework.api.model.StreamSearchResult;
import com.player.framework.helper.DataHelper;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApiExtractorTest {
    @ClassRule
    public static LocalServer server = new LocalServer();

    private Context context;
    private ApiExtractor extractor;

    @Before
    public void loadMedia() {
        context = RuntimeEnvironment.getApplication();
        // A new extractor is built for each test from a fresh catalogue load.
        extractor = new ApiExtractor(context, LocalServer.loadMedia());
    }

    /**
     * Renders ids in list order, so the assertions also check ordering.
     */
    private static String ids(List<? extends BaseStream> streams) {
        List<String> ids = new ArrayList<>();
        for (BaseStream stream : streams)
            ids.add(stream.getId());
        return ids.toString();
    }

    /**
     * Bouquet, sub-bouquet and stream index joined by commas; -1 marks each part not found.
     */
    private static String at(StreamSearchResult result) {
        return result.BouquetIndex + "," + result.SubBouquetIndex + "," + result.StreamIndex;
    }

    @Test
    public void extractLocateAndSearch() {
        // Sub-bouquet 0 is "All"; the others follow in the server's order, empty ones dropped.
        assertEquals("[1001, 1002, 1003]", ids(extractor.extractLiveStreams(0, 0)));
        // Sub-bouquet 1 of bouquet 0 holds only part of the All list, in the catalogue's order.
        assertEquals("[1001, 1003]", ids(extractor.extractLiveStreams(0, 1)));
        assertEquals("[1005]", ids(extractor.extractLiveStreams(1, 1)));
        assertEquals("[]", ids(extractor.extractLiveStreams(1, 2)));
        // An out-of-range bouquet index gives an empty list rather than an error.
        assertEquals("[]", ids(extractor.extractLiveStreams(7, 0)));
        assertEquals("[2001, 2003]", ids(extractor.extractVodStreams(0, 2)));
        assertEquals("[3002, 3003]", ids(extractor.extractSerieses(0, 2)));

        // The first place a stream is listed, "All" coming first; -1s when it is nowhere.
        assertEquals("1,0,1", at(extractor.getLiveStreamLocation("1005")));
        assertEquals("1,0,1", at(extractor.getVodStreamLocation("2005")));
        assertEquals("0,0,2", at(extractor.getSeriesLocation("3003")));
        assertEquals("-1,-1,-1", at(extractor.getLiveStreamLocation("9999")));

        // Case-insensitive substring of the name, each kind in its own catalogue.
        assertEquals("[1001]", ids(extractor.searchLiveStreams("NEWS")));
        assertEquals("[2002]", ids(extractor.searchVodStreams("harbour")));
        assertEquals("[3001]", ids(extractor.searchSeries("harbour")));

        // With no media at all the extractor yields empty lists.
        assertTrue(new ApiExtractor(context, null).getAllLiveStreams().isEmpty());
    }

    @Test
    public void savedListsFollowTheStoredIds() {
        DataHelper.toggleFavorite(context, "1004", "LIVE_STREAM_PREFS");
        // 9999 isn't in the catalogue, so it is stored but left out of the result.
        DataHelper.toggleFavorite(context, "9999", "LIVE_STREAM_PREFS");
        DataHelper.toggleFavorite(context, "1001", "LIVE_STREAM_PREFS");
        // Favourites come back in the order they were added, not catalogue order.
        assertEquals("[1004, 1001]", ids(extractor.getSavedLiveStreams("FAVORITE")));

        DataHelper.addHistory(context, "2002", "VOD_STREAM_PREFS");
        DataHelper.addHistory(context, "2005", "VOD_STREAM_PREFS");
        // History comes back newest first.
        assertEquals("[2005, 2002]", ids(extractor.getSavedVodStreams("HISTORY")));

        DataHelper.toggleFavorite(context, "3004", "SERIES_STREAM_PREFS");
        assertEquals("[3004]", ids(extractor.getSavedSeries("FAVORITE")));
        // A list with nothing stored comes back empty.
        assertEquals("[]", ids(extractor.getSavedSeries("HISTORY")));
    }
}
