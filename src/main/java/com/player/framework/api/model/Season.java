/*
 * Holds a season's id, which is what the episode request for that season takes.
 */
package com.player.framework.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Season {
    private String id;

    public String getId() {
        return id;
    }
}
