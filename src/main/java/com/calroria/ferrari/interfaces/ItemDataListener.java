/*
 * One callback per kind of row, so a single listener can serve mixed lists. Screens that show only
 * some kinds leave the other methods empty, as MobileSingleSeriesActivity does for streams and
 * series.
 */
package com.calroria.ferrari.interfaces;

import com.player.framework.api.model.Episode;
import com.player.framework.api.model.LiveStream;
import com.player.framework.api.model.Season;
import com.player.framework.api.model.Series;
import com.player.framework.api.model.VodStream;

/**
 * Told when a list row is tapped, with the row's item and position.
 */
public interface ItemDataListener {

    void onLiveStreamClick(LiveStream stream, int position);

    void onVodStreamClick(VodStream stream, int position);

    void onSeriesClick(Series series, int position);

    void onSeasonClick(Season season, int position);

    void onEpisodeClick(Episode episode, int position);
}
