/*
 * Declares the requests that ApiFactory serves. Each takes its request arguments plus an
 * IApiListener that receives results asynchronously. Each returns a boolean, which ApiFactory sets
 * to false only when no builder is configured.
 */
package com.player.framework.api;

public interface BaseApiFactory {

    boolean login(final IApiListener listener);

    boolean CheckForUpdate(String currentVersion, String currentPackage, final IApiListener listener);

    boolean activate(String activationCode, final IApiListener listener);

    boolean getMedia(final IApiListener listener);

    boolean getParentPassword(final IApiListener listener);

    boolean updateParentPassword(String parentPassword, final IApiListener listener);

    boolean getEpgDataRange(String channelId, final IApiListener listener);

    boolean getEpgDataFrom(String channelId, String fromDate, final IApiListener listener);

    /**
     * ApiFactory forwards start and limit to the service unchanged, with no range checks.
     */
    boolean getMinimalEpgData(String channelId, int start, int limit, final IApiListener listener);

    boolean getVodData(String vodId, final IApiListener listener);

    boolean getSeriesSeasons(String seriesId, final IApiListener listener);

    boolean getSeasonEpisodes(String seasonId, final IApiListener listener);

}
