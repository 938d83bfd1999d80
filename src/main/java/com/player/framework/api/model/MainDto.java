/*
 * Wraps one stream id so that lists of ids can be parsed from JSON and serialized along with the
 * bouquets holding them.
 */
package com.player.framework.api.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A reference to a stream by its id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MainDto implements Serializable {
    private String id;

    /**
     * Jackson builds the object through this constructor from the "id" property, so no no-argument
     * constructor is needed.
     */
    @JsonCreator
    public MainDto(@JsonProperty("id") String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
