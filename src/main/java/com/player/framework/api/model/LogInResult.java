/*
 * Parsed by Jackson from the login response. No getter exposes the key, so callers only learn from
 * hasKey whether one came back.
 */
package com.player.framework.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The server's answer to a login: the device's key, if it has one, and a message to show.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LogInResult {
    @JsonProperty("key")
    private String key;
    private String message;

    /**
     * A missing, empty or blank key counts as none.
     */
    public boolean hasKey() {
        // trim() makes a key of only spaces count as none, so "  " gives false.
        return key != null && !key.trim().equals("");
    }

    public String getMessage() {
        return message;
    }
}
