/*
 * A named group of series that holds sub-bouquets and series in insertion-ordered sets. Both sets
 * start empty, and the getters return them directly.
 */
package com.player.framework.api.v2.model;

import java.util.LinkedHashSet;

public class SeriesBouquet {

    private String name;
    /**
     * Callers add to the returned set in place; a setter swaps in a whole new set and can make it
     * null.
     */
    private LinkedHashSet<SubBouquet> subBouquets = new LinkedHashSet<>();
    private LinkedHashSet<Series> series = new LinkedHashSet<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LinkedHashSet<SubBouquet> getSubBouquets() {
        return subBouquets;
    }

    public void setSubBouquets(LinkedHashSet<SubBouquet> subBouquets) {
        this.subBouquets = subBouquets;
    }

    public LinkedHashSet<Series> getSeries() {
        return series;
    }

    public void setSeries(LinkedHashSet<Series> series) {
        this.series = series;
    }
}
