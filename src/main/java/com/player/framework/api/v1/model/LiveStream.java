/*
 * Holds one playable stream entry (a live channel, VOD item or series) built by Jackson from JSON,
 * plus request flags and data that are filled in later for its EPG and VOD info. The @JsonCreator
 * constructor maps JSON keys to fields and runs SecurityHelper.checkStream partway through, and
 * setParent_locked runs the same check again. Some getters normalize what they return: the logo is
 * trimmed and blank when null, "null" text is stripped from the server type, and a missing display
 * number reads as 0. Equality and hashing both rely on id, name, play URL and logo.
 */
package com.player.framework.api.v1.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.player.framework.api.v1.model.vodinfo.Info;
import com.player.framework.helper.SecurityHelper;

import java.io.Serializable;
import java.util.Objects;

/**
 * Extra JSON keys are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LiveStream implements Serializable {

    /**
     * Known strings for the type field; neither the constructors nor setType check a value against
     * them.
     */
    public static final String STREAM_TYPE_NONE = "none";
    public static final String STREAM_TYPE_LIVE = "live";
    public static final String STREAM_TYPE_SERIES = "series";
    public static final String STREAM_TYPE_VOD = "vod";

    /**
     * hasEpg reports true only after this is set, even when an EPG collection is already stored.
     */
    private boolean epgRequested = false;

    /**
     * Field names follow the JSON keys, except channel_displayNumber, which is read from
     * "displayNumber" in the creator below.
     */
    private String channel_name, channel_logo, playURL, type, catchupUrl, serverType;
    private Integer channel_id, channel_displayNumber;
    private Boolean parent_locked;

    private FullEpgCollection epgCollection;
    private Info info;
    private boolean vodInfoRequested;

    public LiveStream() {

    }

    /**
     * Leaves id, name and logo null, so equals called with this instance as its argument returns
     * false.
     */
    public LiveStream(String playURL, String type) {
        this.playURL = playURL;
        this.type = type;
    }

    @JsonCreator
    public LiveStream(
            @JsonProperty(value = "channel_id") Integer channel_id,
            @JsonProperty(value = "displayNumber") Integer channel_displayNumber,
            @JsonProperty(value = "channel_name") String channel_name,
            @JsonProperty(value = "channel_logo") String channel_logo,
            @JsonProperty(value = "playURL") String playURL,
            @JsonProperty(value = "catchupUrl") String catchupUrl,
            @JsonProperty(value = "serverType") String serverType,
            @JsonProperty(value = "parent_locked") Boolean parent_locked,
            @JsonProperty(value = "type") String type) {
        this.channel_name = channel_name;
        this.channel_id = channel_id;
        this.channel_logo = channel_logo;
        this.playURL = playURL;
        this.parent_locked = parent_locked;
        this.type = type;
        // The check runs before channel_displayNumber, catchupUrl and serverType are assigned, so
        // those three are still null when it receives this object.
        SecurityHelper.checkStream(this);
        this.channel_displayNumber = channel_displayNumber;
        this.catchupUrl = catchupUrl;
        this.serverType = serverType;
    }

    public static void initDisplayNumber() {

    }

    public Integer getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(Integer channel_id) {
        this.channel_id = channel_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getChannel_logo() {
        // equals compares the raw field, so two logos that differ only in surrounding whitespace
        // look the same here but make the streams unequal.
        return channel_logo == null ? "" : channel_logo.trim();
    }

    public void setChannel_logo(String channel_logo) {
        this.channel_logo = channel_logo;
    }

    public String getPlayURL() {
        return playURL;
    }

    public void setPlayURL(String playURL) {
        this.playURL = playURL;
    }

    public String getServerType() {
        // Every occurrence of the substring "null" is removed, not only a whole-word value: for
        // example " null " becomes "", and "xnullx" becomes "xx".
        return serverType != null ?serverType.replace("null", "").trim() : "";
    }


    public String getcatchupUrl() {
        return catchupUrl;
    }

    public void setcatchupUrl(String catchupUrl) {
        this.catchupUrl = catchupUrl;
    }

    public Boolean getParent_locked() {
        return parent_locked;
    }

    public void setParent_locked(Boolean parent_locked) {
        this.parent_locked = parent_locked;
        // The check runs again after the lock changes, this time with whatever values all the
        // other fields hold at that moment.
        SecurityHelper.checkStream(this);
    }

    public Integer getChannel_displayNumber() {
        // A display number absent from the JSON reads as 0.
        return channel_displayNumber == null ? 0 : channel_displayNumber;
    }

    public void setChannel_displayNumber(Integer channel_displayNumber) {
        this.channel_displayNumber = channel_displayNumber;
    }

    public boolean isEpgRequested() {
        return epgRequested;
    }

    /**
     * All of these must hold: the EPG was requested, a collection is set, and its listings are
     * non-null and non-empty.
     */
    public boolean hasEpg() {
        return epgRequested && (epgCollection != null &&
                epgCollection.getEpg_listings() != null && epgCollection.getEpg_listings().size() > 0);
    }

    public void setEpgRequested(boolean epgRequested) {
        this.epgRequested = epgRequested;
    }

    public FullEpgCollection getEpgCollection() {
        return epgCollection;
    }

    public void setEpgCollection(FullEpgCollection epgCollection) {
        this.epgCollection = epgCollection;
    }

    /**
     * Each of the four compared fields is read from obj and must be non-null there, and it is
     * compared with obj.field.equals(this.field), so a null field on this side gives false rather
     * than an exception.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof LiveStream)) {
            return false;
        }

        if (((LiveStream) obj).channel_id == null) {
            return false;
        }

        if (!((LiveStream) obj).channel_id.equals(channel_id)) {
            return false;
        }

        if (((LiveStream) obj).channel_name == null) {
            return false;
        }

        if (!((LiveStream) obj).channel_name.equals(channel_name)) {
            return false;
        }

        if (((LiveStream) obj).playURL == null) {
            return false;
        }

        if (!((LiveStream) obj).playURL.equals(playURL)) {
            return false;
        }

        if (((LiveStream) obj).channel_logo == null) {
            return false;
        }

        if (!((LiveStream) obj).channel_logo.equals(channel_logo)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals checks, so equal instances get equal hashes.
        return Objects.hash(channel_id, channel_name, playURL, channel_logo);
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public boolean isVodInfoRequested() {
        return vodInfoRequested;
    }

    public void setVodInfoRequested(boolean vodInfoRequested) {
        this.vodInfoRequested = vodInfoRequested;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean hasCatchup() {
        // True only when catchupUrl holds at least one non-whitespace character.
        return !(catchupUrl == null || catchupUrl.trim().equals(""));
    }
}
