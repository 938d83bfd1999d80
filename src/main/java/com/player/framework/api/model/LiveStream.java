/*
 * Describes one live channel with optional catch-up and programme-guide data. setEpgList caches
 * the end time of the entry playing at that moment. mustRequestEpg compares the clock with that
 * cached time to tell when the guide has gone stale.
 */
package com.player.framework.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LiveStream extends BaseStream implements Serializable {
    private String icon;
    private CatchupServer catchupServer;
    private String catchupStreamName;
    private String epgChannelId;
    private List<BaseEpg> epgList;
    private long nowEpgEndTime;

    public String getIcon() {
        return "live-streams/icons/" + encode(this.icon);
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getEpgChannelId() {
        return epgChannelId;
    }

    public void setEpgChannelId(String epgChannelId) {
        this.epgChannelId = epgChannelId;
    }

    /**
     * A missing server yields a fresh empty instance that is not stored, so hasCatchup reads the
     * field directly.
     */
    public CatchupServer getCatchupServer() {
        if (catchupServer == null)
            return new CatchupServer();
        return catchupServer;
    }

    public void setCatchupServer(CatchupServer catchupServer) {
        this.catchupServer = catchupServer;
    }

    public boolean hasEpg() {
        return this.epgChannelId != null && !this.epgChannelId.trim().equals("");
    }

    public List<BaseEpg> getEpgList() {
        return epgList == null ? new ArrayList<>() : epgList;
    }

    /**
     * -1 marks that no entry was playing when the list was set.
     */
    public void setEpgList(List<BaseEpg> epgList) {
        this.epgList = epgList;
        BaseEpg nowEpg = getNowEpg();
        this.nowEpgEndTime = nowEpg == null ? -1 : nowEpg.getEnd().getTime();
    }

    /**
     * Returns the first entry, in list order, whose isNowPlaying is true.
     */
    public BaseEpg getNowEpg() {
        if (epgList == null)
            return null;
        for (BaseEpg epg : epgList) {
            if (epg.isNowPlaying())
                return epg;
        }
        return null;
    }

    public boolean mustRequestEpg() {
        // Before setEpgList is ever called the cached time is 0, so the result is just hasEpg();
        // once a cached end time has passed, a channel with a non-blank guide id returns true.
        if (nowEpgEndTime < 0)
            return false;
        else
            return this.hasEpg() && System.currentTimeMillis() > nowEpgEndTime;
    }

    public String getCatchupStreamName() {
        return this.catchupStreamName;
    }

    /**
     * Needs a non-blank server URL; a server object alone is not enough.
     */
    public boolean hasCatchup() {
        return this.catchupServer != null && this.catchupServer.getUrl() != null &&
                !this.catchupServer.getUrl().trim().equals("");
    }
}
