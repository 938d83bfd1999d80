package com.player.framework.api.v2.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Element type of the v2 model sets. Nothing reads from it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Series {
}
