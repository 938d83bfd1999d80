/*
 * Holds one v1 channel's programme list, read by Jackson from the JSON field epg_listings, the
 * name the field and getter keep.
 */
package com.player.framework.api.v1.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.player.framework.api.model.FullEpg;

import java.io.Serializable;
import java.util.List;

/**
 * The programme listings of one v1 channel.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FullEpgCollection implements Serializable {
    private List<FullEpg> epg_listings;

    public List<FullEpg> getEpg_listings() {
        return epg_listings;
    }
}
