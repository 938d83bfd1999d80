/*
 * Parsed by Jackson and serialized with its bouquet. The stream list holds only id references, not
 * full stream objects.
 */
package com.player.framework.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A named part of a bouquet, listing the ids of its streams.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SubBouquet implements Serializable {
    private String name;
    private ArrayList<MainDto> streams = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the live list, not a copy, so the caller's changes change this sub-bouquet too.
     */
    public ArrayList<MainDto> getStreams() {
        return streams;
    }

    public void setStreams(ArrayList<MainDto> streams) {
        this.streams = streams;
    }
}
