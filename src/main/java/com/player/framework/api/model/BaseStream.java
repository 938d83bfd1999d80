/*
 * Carries the id, name and URL that the stream models share, filled by Jackson with unknown fields
 * ignored. Only url has a setter, so it is the one field callers can rewrite after parsing.
 */
package com.player.framework.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Fields shared by live streams, VOD streams and series.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseStream implements Serializable {
    private String id;
    private String name;
    private String url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Encodes a value as one URL path segment, so "My Logo.png" gives "My%20Logo.png" and a "/"
     * gives "%2F". A null value gives "".
     */
    protected String encode(String value) {
        if (value == null)
            return "";
        try {
            // URLEncoder produces form encoding, where a space becomes "+"; swapping that for
            // "%20" makes the result valid inside a path.
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so in practice this returns the unencoded value only in
            // theory.
            return value;
        }
    }
}
