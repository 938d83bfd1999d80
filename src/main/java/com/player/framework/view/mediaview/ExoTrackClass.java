/*
 * Immutable value pairing an ExoPlayer track group array with the indexes needed to select one
 * group on one renderer, plus the label shown in the menu. All fields are set once in the
 * constructor.
 */
package com.player.framework.view.mediaview;

import com.google.android.exoplayer2.source.TrackGroupArray;

/**
 * One entry of the track menus: the group index inside the renderer's track groups, the renderer
 * index and the label shown. The OFF entry has group -1, null groups and renderer -1.
 */
public class ExoTrackClass {
    private int groupIndex;
    /**
     * Stored by reference as passed, and null for the OFF entry, so read it only after checking
     * for OFF.
     */
    private TrackGroupArray trackGroups;
    private int rendererIndex;
    private String name;

    public ExoTrackClass(int groupIndex, TrackGroupArray trackGroups, int rendererIndex, String name) {
        this.groupIndex = groupIndex;
        this.trackGroups = trackGroups;
        this.rendererIndex = rendererIndex;
        this.name = name;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public TrackGroupArray getTrackGroups() {
        return trackGroups;
    }

    public int getRendererIndex() {
        return rendererIndex;
    }

    public String getName() {
        return name;
    }
}
