/*
 * A category with an id, a name, an ordered list of stream ids and a set of nested subcategories.
 * The extract methods turn the ids into objects by looking each one up in a map the caller
 * supplies. They keep the id order and drop any id that is missing from the map.
 */
package com.player.framework.api.v1.model;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class StreamCategory {
    private String name;
    private int id;
    private List<Integer> streamIds;
    private LinkedHashSet<StreamCategory> subCategories;

    public StreamCategory() {

    }

    public StreamCategory(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public LinkedHashSet<StreamCategory> getSubCategories() {
        // When none is set, a fresh empty set is returned each time, so anything added to it is
        // lost; call setSubCategories first to keep additions.
        if (subCategories == null)
            return new LinkedHashSet<>();
        else
            return subCategories;
    }

    /**
     * Returns this so that setters can be chained.
     */
    public StreamCategory setSubCategories(LinkedHashSet<StreamCategory> subCategories) {
        this.subCategories = subCategories;
        return this;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<Integer> getStreamIds() {
        return streamIds;
    }

    public StreamCategory setStreamIds(List<Integer> streamIds) {
        this.streamIds = streamIds;
        return this;
    }

    /**
     * Example: ids [5, 9, 5] with a map holding only key 5 give [stream5, stream5], which keeps
     * duplicates and drops 9. Null or empty ids give an empty list without touching the map.
     */
    public ArrayList<LiveStream> extractLiveStreams(Map<Integer, LiveStream> liveStreamMap) {
        ArrayList<LiveStream> output = new ArrayList<>();
        if (streamIds != null && streamIds.size() > 0) {
            for (Integer streamId : streamIds) {
                if (liveStreamMap.containsKey(streamId))
                    output.add(liveStreamMap.get(streamId));
            }
        }
        return output;
    }

    public ArrayList<Series> extractSerieses(Map<Integer, Series> serieses) {
        ArrayList<Series> output = new ArrayList<>();
        if (streamIds != null && streamIds.size() > 0) {
            for (Integer streamId : streamIds) {
                if (serieses.containsKey(streamId))
                    output.add(serieses.get(streamId));
            }
        }
        return output;
    }
}
