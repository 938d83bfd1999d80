/*
 * Base of every bouquet kind. Only the name is shared here; each subclass decides where its
 * sub-bouquet list comes from.
 */
package com.player.framework.api.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A named group of streams. Each kind of bouquet keeps its own streams and sub-bouquets.
 */
public abstract class BaseBouquet implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public abstract ArrayList<SubBouquet> getSubBouquets();
}
