/*
 * Builds the catalogue of live, video-on-demand and series bouquets from JSON and prunes it during
 * construction. For each kind, the constructor removes bouquets with no items and removes
 * sub-bouquets whose stream lists are empty. It then inserts at index 0 an "All" sub-bouquet
 * holding one id entry per item. The passed lists are changed in place, and the setters store
 * their lists without this pruning.
 */
package com.player.framework.api.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true) public class Media implements Serializable {
  private ArrayList<LiveBouquet> liveBouquets = new ArrayList<>();
  private ArrayList<VodBouquet> vodBouquets = new ArrayList<>();
  private ArrayList<SeriesBouquet> seriesBouquets = new ArrayList<>();

  @JsonCreator public Media(
      @JsonProperty("liveBouquets") ArrayList<LiveBouquet> liveBouquets, @JsonProperty("vodBouquets") ArrayList<VodBouquet> vodBouquets,
          @JsonProperty("seriesBouquets") ArrayList<SeriesBouquet> seriesBouquets) {
    // A null list from JSON becomes an empty list, so the getters return non-null after
    // construction.
    this.liveBouquets = trimLive(liveBouquets);
    this.vodBouquets = trimVod(vodBouquets);
    this.seriesBouquets = trimSeries(seriesBouquets);
  }

  public ArrayList<LiveBouquet> getLiveBouquets() {
    return liveBouquets;
  }

  public void setLiveBouquets(ArrayList<LiveBouquet> liveBouquets) {
    this.liveBouquets = liveBouquets;
  }

  public ArrayList<VodBouquet> getVodBouquets() {
    return vodBouquets;
  }

  public void setVodBouquets(ArrayList<VodBouquet> vodBouquets) {
    this.vodBouquets = vodBouquets;
  }

  public ArrayList<SeriesBouquet> getSeriesBouquets() {
    return seriesBouquets;
  }

  public void setSeriesBouquets(ArrayList<SeriesBouquet> seriesBouquets) {
    this.seriesBouquets = seriesBouquets;
  }

  private ArrayList<LiveBouquet> trimLive(ArrayList<LiveBouquet> base) {
    if (base == null) {
      return new ArrayList<>();
    } else {
      // Example: bouquets [X with 0 streams, Y with 3 streams and sub-bouquets A (empty) and B (2
      // streams)] end as [Y] with sub-bouquets [All (3 ids), B].
      for (int i = 0; i < base.size(); i++) {
        if (base.get(i).getLiveStreams().size() <= 0) {
          // Stepping the index back after a removal keeps the next element, which has shifted into
          // this slot, from being skipped.
          base.remove(i);
          i--;
        } else {
          for (int j = 0; j < base.get(i).getSubBouquets().size(); j++) {
            if (base.get(i).getSubBouquets().get(j).getStreams().size() <= 0) {
              base.get(i).getSubBouquets().remove(j);
              // Same step-back as in the outer loop, so consecutive empty sub-bouquets are all
              // removed.
              j--;
            }
          }
          if (base.get(i).getLiveStreams().size() > 0) {
            SubBouquet all = new SubBouquet();
            all.setName("All");
            all.setStreams(extractLiveIds(base.get(i).getLiveStreams()));
            // Added after the pruning loop and at index 0, so All is the first sub-bouquet of
            // every kept bouquet.
            base.get(i).getSubBouquets().add(0, all);
          }
        }
      }
      return base;
    }
  }

  /**
   * Copies only the ids, in stream order, wrapped in the type the sub-bouquets hold.
   */
  private ArrayList<MainDto> extractLiveIds(ArrayList<LiveStream> liveStreams) {
    ArrayList<MainDto> ids = new ArrayList<>();
    for (LiveStream stream : liveStreams) {
      ids.add(new MainDto(stream.getId()));
    }
    return ids;
  }

  /**
   * Mirrors trimLive for video-on-demand bouquets, judging emptiness by their vod streams.
   */
  private ArrayList<VodBouquet> trimVod(ArrayList<VodBouquet> base) {
    if (base == null) {
      return new ArrayList<>();
    } else {
      for (int i = 0; i < base.size(); i++) {
        if (base.get(i).getVodStreams().size() <= 0) {
          base.remove(i);
          i--;
        } else {
          for (int j = 0; j < base.get(i).getSubBouquets().size(); j++) {
            if (base.get(i).getSubBouquets().get(j).getStreams().size() <= 0) {
              base.get(i).getSubBouquets().remove(j);
              j--;
            }
          }
          if (base.get(i).getVodStreams().size() > 0) {
            SubBouquet all = new SubBouquet();
            all.setName("All");
            all.setStreams(extractVodIds(base.get(i).getVodStreams()));
            base.get(i).getSubBouquets().add(0, all);
          }
        }
      }
      return base;
    }
  }

  private ArrayList<MainDto> extractVodIds(ArrayList<VodStream> streams) {
    ArrayList<MainDto> ids = new ArrayList<>();
    for (VodStream stream : streams) {
      ids.add(new MainDto(stream.getId()));
    }
    return ids;
  }

  /**
   * Mirrors trimLive for series bouquets, judging emptiness by their series list.
   */
  private ArrayList<SeriesBouquet> trimSeries(ArrayList<SeriesBouquet> base) {
    if (base == null) {
      return new ArrayList<>();
    } else {
      for (int i = 0; i < base.size(); i++) {
        if (base.get(i).getSeries().size() <= 0) {
          base.remove(i);
          i--;
        } else {
          for (int j = 0; j < base.get(i).getSubBouquets().size(); j++) {
            if (base.get(i).getSubBouquets().get(j).getStreams().size() <= 0) {
              base.get(i).getSubBouquets().remove(j);
              j--;
            }
          }
          if (base.get(i).getSeries().size() > 0) {
            SubBouquet all = new SubBouquet();
            all.setName("All");
            all.setStreams(extractSeriesIds(base.get(i).getSeries()));
            base.get(i).getSubBouquets().add(0, all);
          }
        }
      }
      return base;
    }
  }

  /**
   * Series ids become the All sub-bouquet's entries in the same way stream ids do.
   */
  private ArrayList<MainDto> extractSeriesIds(ArrayList<Series> series) {
    ArrayList<MainDto> ids = new ArrayList<>();
    for (Series stream : series) {
      ids.add(new MainDto(stream.getId()));
    }
    return ids;
  }
}
