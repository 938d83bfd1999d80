/*
 * Groups series with their sub-bouquets, both starting as empty lists; Media drops bouquets with
 * no series and places an "All" sub-bouquet of every series id first.
 */
package com.player.framework.api.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SeriesBouquet extends BaseBouquet implements Serializable {
  private ArrayList<SubBouquet> subBouquets = new ArrayList<>();
  private ArrayList<Series> series = new ArrayList<>();

  public ArrayList<SubBouquet> getSubBouquets() {
    return subBouquets;
  }

  public void setSubBouquets(ArrayList<SubBouquet> subBouquets) {
    this.subBouquets = subBouquets;
  }

  public ArrayList<Series> getSeries() {
    return series;
  }

  public void setSeries(ArrayList<Series> series) {
    this.series = series;
  }
}
