/*
 * Groups live streams with their sub-bouquets; both lists start empty rather than null. When built
 * through Media, empty sub-bouquets are dropped and an "All" sub-bouquet listing every stream id
 * is placed first.
 */
package com.player.framework.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LiveBouquet extends BaseBouquet implements Serializable {
    private ArrayList<LiveStream> liveStreams = new ArrayList<>();
    private ArrayList<SubBouquet> subBouquets = new ArrayList<>();

    public ArrayList<LiveStream> getLiveStreams() {
        return liveStreams;
    }

    public void setLiveStreams(ArrayList<LiveStream> liveStreams) {
        this.liveStreams = liveStreams;
    }

    public ArrayList<SubBouquet> getSubBouquets() {
        return subBouquets;
    }

    public void setSubBouquets(ArrayList<SubBouquet> subBouquets) {
        this.subBouquets = subBouquets;
    }
}
