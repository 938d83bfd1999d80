/*
 * Describes one series with a poster, rating, release date and a string-to-string language map.
 * The rating and release-date getters substitute defaults, so a missing rating reads "0" and a
 * missing date reads "".
 */
package com.player.framework.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.HashMap;

@JsonIgnoreProperties(ignoreUnknown = true) public class Series extends BaseStream implements Serializable {
  private String poster;
  private String rating;
  private String releaseDate;
  private HashMap<String, String> languagesTmdbIdMap = new HashMap<>();

  /**
   * Returns a relative path built from a fixed prefix and encode() of the stored poster.
   */
  public String getPoster() {
    return "vod-streams/posters/" + encode(this.poster);
  }

  public void setPoster(String poster) {
    this.poster = poster;
  }

  public HashMap<String, String> getLanguagesTmdbIdMap() {
    return languagesTmdbIdMap;
  }

  public void setLanguagesTmdbIdMap(HashMap<String, String> languagesTmdbIdMap) {
    this.languagesTmdbIdMap = languagesTmdbIdMap;
  }

  public String getRating() {
    return rating == null ? "0" : rating;
  }

  public void setRating(String rating) {
    this.rating = rating;
  }

  public String getReleaseDate() {
    return releaseDate == null ? "" : releaseDate;
  }

  public void setReleaseDate(String releaseDate) {
    this.releaseDate = releaseDate;
  }
}
