/*
 * No-op implementation of every IApiListener callback. A caller can subclass it and override only
 * the results it needs, for example onGetMedia and onError, instead of implementing the whole
 * interface. ApiFactory calls onComplete after each success or error, so a subclass that tracks
 * when requests end must override that method too.
 */
package com.player.framework.api;

import com.player.framework.api.model.ApkUpdateResult;
import com.player.framework.api.model.BaseEpg;
import com.player.framework.api.model.Episode;
import com.player.framework.api.model.FullEpg;
import com.player.framework.api.model.LogInResult;
import com.player.framework.api.model.CalroriaException;
import com.player.framework.api.model.Media;
import com.player.framework.api.model.Season;
import com.player.framework.api.model.VodData;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ApiListener implements IApiListener {
    @Override
    public void onLogin(LogInResult loginResult) {

    }

    @Override
    public void onActivate(String response) {

    }

    @Override
    public void onCheckForUpdate(ApkUpdateResult response) {

    }

    @Override
    public void onGetMedia(Media media) {

    }

    /**
     * Errors are dropped unless overridden, so a subclass that skips this method sees a failed
     * request only as an onComplete that comes with no result.
     */
    @Override
    public void onError(CalroriaException exception) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onGetParentPassword(String parentPassword) {

    }

    @Override
    public void onUpdateParentPassword(String parentPassword) {

    }

    @Override
    public void onGetEpgData(List<FullEpg> epgList) {

    }

    @Override
    public void onGetEpgDataRange(HashMap<String, Date> epgRange) {

    }

    @Override
    public void onGetEpgDataFrom(List<FullEpg> fullEpgList) {

    }

    @Override
    public void onGetMinimalEpgData(List<BaseEpg> baseEpgList) {

    }

    @Override
    public void onGetVodData(VodData vodData) {

    }

    @Override
    public void onGetSeriesSeasons(List<Season> seasonList) {

    }

    @Override
    public void onGetSeasonEpisodes(List<Episode> episodeList) {

    }
}
