package com.player.framework.api.v1.model.vodinfo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * VOD details held by a v1 LiveStream. Nothing reads from it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Info implements Serializable {
}
