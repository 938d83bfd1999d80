/*
 * A container that Jackson fills with three sets of bouquets: VOD, live and series. Each set
 * starts as an empty LinkedHashSet, so it is non-null and keeps insertion order until a setter
 * replaces it.
 */
package com.player.framework.api.v2.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashSet;
import java.util.LinkedHashSet;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Media {
    /**
     * The setter parameter types are HashSet, so a set Jackson creates during deserialization may
     * not keep the JSON order.
     */
    private HashSet<VodBouquet> vodBouquets = new LinkedHashSet<>();
    private HashSet<LiveBouquet> liveBouquets = new LinkedHashSet<>();
    /**
     * The getter and setter are named SeriesBouquets, so Jackson binds this field to the JSON key
     * "seriesBouquets", not "seriesBouquet".
     */
    private HashSet<SeriesBouquet> seriesBouquet = new LinkedHashSet<>();

    public HashSet<LiveBouquet> getLiveBouquets() {
        return liveBouquets;
    }

    public void setLiveBouquets(HashSet<LiveBouquet> liveBouquets) {
        this.liveBouquets = liveBouquets;
    }

    public HashSet<VodBouquet> getVodBouquets() {
        return vodBouquets;
    }

    public void setVodBouquets(HashSet<VodBouquet> vodBouquets) {
        this.vodBouquets = vodBouquets;
    }

    public HashSet<SeriesBouquet> getSeriesBouquets() {
        return seriesBouquet;
    }

    public void setSeriesBouquets(HashSet<SeriesBouquet> seriesBouquet) {
        this.seriesBouquet = seriesBouquet;
    }
}
