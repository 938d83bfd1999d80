/*
 * Holds one catch-up server's base URL as Jackson reads it from JSON, ignoring every other field.
 */
package com.player.framework.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CatchupServer implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
