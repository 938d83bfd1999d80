package com.player.framework.api.v1.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A v1 series, looked up by id through StreamCategory. Nothing reads from it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Series {
}
