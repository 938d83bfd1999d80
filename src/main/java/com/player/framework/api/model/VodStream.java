/*
 * Describes one video-on-demand item: its creation time, poster, rating, release date and a
 * language map. The rating and release-date getters replace a missing value with "0" and "".
 */
package com.player.framework.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.util.StdDateFormat;

import java.io.Serializable;
import java.text.ParsePosition;
import java.util.Date;
import java.util.HashMap;

@JsonIgnoreProperties(ignoreUnknown = true) public class VodStream extends BaseStream implements Serializable {
  private Date createdAt;
  private String poster;
  private String rating;
  private String releaseDate;
  private HashMap<String, String> languagesTmdbIdMap = new HashMap<>();

  public VodStream() {
  }

  /**
   * Builds a stream from a URL alone and leaves the other fields at their defaults.
   */
  public VodStream(String urlString) {
    super();
    setUrl(urlString);
  }

  public Date getCreatedAt() {
    return createdAt;
  }

  /**
   * Read as Jackson reads dates (ISO 8601 or epoch milliseconds); another form leaves it null.
   */
  public void setCreatedAt(String value) {
    this.createdAt = value == null ? null : new StdDateFormat().parse(value, new ParsePosition(0));
  }

  public String getPoster() {
    // Returns a relative path under the same poster prefix Series uses, joined with encode() of
    // the stored value.
    return "vod-streams/posters/" + encode(this.poster);
  }

  public void setPoster(String poster) {
    this.poster = poster;
  }

  public String getRating() {
    return rating == null ? "0" : rating;
  }

  /**
   * Stores the float's string form, e.g. 7.5f becomes "7.5" and 7f becomes "7.0".
   */
  public void setRating(float rating) {
    this.rating = String.valueOf(rating);
  }

  public HashMap<String, String> getLanguagesTmdbIdMap() {
    return languagesTmdbIdMap;
  }

  public void setLanguagesTmdbIdMap(HashMap<String, String> languagesTmdbIdMap) {
    this.languagesTmdbIdMap = languagesTmdbIdMap;
  }

  public String getReleaseDate() {
    return releaseDate == null ? "" : releaseDate;
  }

  public void setReleaseDate(String releaseDate) {
    this.releaseDate = releaseDate;
  }
}
