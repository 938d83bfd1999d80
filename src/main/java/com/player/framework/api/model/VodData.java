/*
 * Holds film or series details parsed by Jackson. Genres and cast arrive as JSON string arrays and
 * are offered only as one comma-separated string each.
 */
package com.player.framework.api.model;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * Details of a film or series, looked up by its TMDB id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VodData {
    /**
     * Both lists start empty, so a response that lacks these fields still joins to "".
     */
    @JsonProperty("genres")
    private ArrayList<String> genres = new ArrayList<>();
    @JsonProperty("cast")
    private ArrayList<String> cast = new ArrayList<>();
    private String plot;
    private String director;
    private String posterPath;

    /**
     * Joined with ", ", e.g. "Drama, Crime". No genres give "".
     */
    public String getAllGenres() {
        return TextUtils.join(", ", genres);
    }

    /**
     * Null when the response has no plot.
     */
    public String getPlot() {
        return plot;
    }

    /**
     * Joined with ", ", like the genres.
     */
    public String getAllCast() {
        return TextUtils.join(", ", cast);
    }

    public String getDirector() {
        return director;
    }

    public String getPosterPath() {
        return posterPath;
    }
}
