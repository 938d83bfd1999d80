/*
 * A named group of VOD streams that holds sub-bouquets and streams in insertion-ordered sets, with
 * unknown JSON keys skipped. Both sets start empty. The getters return them typed as Set, while
 * the setters require a LinkedHashSet.
 */
package com.player.framework.api.v2.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.LinkedHashSet;
import java.util.Set;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VodBouquet {

    private String name;
    private LinkedHashSet<SubBouquet> subBouquets = new LinkedHashSet<>();
    private LinkedHashSet<VodStream> vodStreams = new LinkedHashSet<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the backing set itself, so changes made by callers alter this bouquet.
     */
    public Set<SubBouquet> getSubBouquets() {
        return subBouquets;
    }

    public void setSubBouquets(LinkedHashSet<SubBouquet> subBouquets) {
        this.subBouquets = subBouquets;
    }

    public Set<VodStream> getVodStreams() {
        return vodStreams;
    }

    public void setVodStreams(LinkedHashSet<VodStream> vodStreams) {
        this.vodStreams = vodStreams;
    }
}
