/*
 * Holds the answer to an update check as Jackson fills it from JSON fields of the same names.
 * Unknown fields are ignored, and absent ones stay false or null.
 */
package com.player.framework.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ApkUpdateResult {
    private boolean updateExist;
    private boolean forceUpdate;
    private String apkUrl;
    private String whatsNew;

    public boolean isUpdateExist() {
        return updateExist;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getWhatsNew() {
        return whatsNew;
    }
}
