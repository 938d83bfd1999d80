/*
 * Holds an episode's name and playable URL as Jackson reads them from an episode list, ignoring
 * unknown JSON fields.
 */
package com.player.framework.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One episode of a season. It is played by its URL, e.g. as new VodStream(episode.getUrl()).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Episode {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
