/*
 * Groups video-on-demand streams with their sub-bouquets, both starting as empty lists so the
 * getters return non-null unless a setter stores null. Media removes bouquets with no streams and
 * prepends an "All" sub-bouquet of every stream id.
 */
package com.player.framework.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VodBouquet extends BaseBouquet implements Serializable {
    private ArrayList<VodStream> vodStreams = new ArrayList<>();
    private ArrayList<SubBouquet> subBouquets = new ArrayList<>();

    public ArrayList<SubBouquet> getSubBouquets() {
        return subBouquets;
    }

    public void setSubBouquets(ArrayList<SubBouquet> subBouquets) {
        this.subBouquets = subBouquets;
    }

    public ArrayList<VodStream> getVodStreams() {
        return vodStreams;
    }

    public void setVodStreams(ArrayList<VodStream> vodStreams) {
        this.vodStreams = vodStreams;
    }
}
