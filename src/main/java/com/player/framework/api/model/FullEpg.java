package com.player.framework.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A programme entry as the EPG requests for one day return it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FullEpg extends BaseEpg {
}
