/*
 * Callbacks through which ApiFactory delivers request results. Each request leads to its own typed
 * success method or to onError, and after either one to onComplete.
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

public interface IApiListener {

    void onLogin(LogInResult loginResult);

    void onActivate(String response);

    void onCheckForUpdate(ApkUpdateResult result);

    void onGetMedia(Media media);

    /**
     * From ApiFactory this carries the HTTP code with a message for server errors, code -1 for a
     * missing builder, or the wrapped Throwable for network and conversion failures.
     */
    void onError(CalroriaException exception);

    void onComplete();

    void onGetParentPassword(String parentPassword);

    void onUpdateParentPassword(String parentPassword);

    void onGetEpgData(List<FullEpg> epgList);

    void onGetEpgDataRange(HashMap<String, Date> epgRange);

    void onGetEpgDataFrom(List<FullEpg> fullEpgList);

    void onGetMinimalEpgData(List<BaseEpg> baseEpgList);

    void onGetVodData(VodData vodData);

    void onGetSeriesSeasons(List<Season> seasonList);

    void onGetSeasonEpisodes(List<Episode> episodeList);

}
