/*
 * Drives the channel, film and series detail screens against the local backend. Each test finds
 * its item in the catalogue that LocalServer.loadMedia fetched and puts it in the screen's static
 * field before building the activity. It then waits on the main looper with LocalServer.await
 * until the screen's own server calls have filled it in. Player launches are followed through
 * playedStream, which consumes the started intent and reads the stream PlayerActivity holds.
 * Favourites and history are checked through DataHelper under the same preference names the
 * screens write.
 */
package com.calroria.ferrari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calroria.ferrari.adapter.mobile.EpgDaysMobileAdapter;
import com.calroria.ferrari.adapter.mobile.EpgItemsMobileAdapter;
import com.calroria.ferrari.databinding.ActivityMobileSingleChannelBinding;
import com.calroria.ferrari.databinding.ActivityMobileSingleSeriesBinding;
import com.calroria.ferrari.databinding.ActivityMobileSingleVodBinding;
import com.calroria.ferrari.view.activity.MobileSingleChannelActivity;
import com.calroria.ferrari.view.activity.MobileSingleSeriesActivity;
import com.calroria.ferrari.view.activity.MobileSingleVodActivity;
import com.calroria.ferrari.view.activity.PlayerActivity;
import com.player.framework.api.ApiListener;
import com.player.framework.api.model.BaseStream;
import com.player.framework.api.model.LiveBouquet;
import com.player.framework.api.model.LiveStream;
import com.player.framework.api.model.Media;
import com.player.framework.api.model.Series;
import com.player.framework.api.model.SeriesBouquet;
import com.player.framework.api.model.VodBouquet;
import com.player.framework.api.model.VodStream;
import com.player.framework.helper.DataHelper;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The detail screens against the local server: the channel guide, a film and a series.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {
    /**
     * One backend for the class, on the port App's server URL names; every screen here fetches
     * from it.
     */
    @ClassRule
    public static LocalServer server = new LocalServer();

    /**
     * Day-only pattern used by day() so dates compare by calendar day, not by instant.
     */
    private static final String DAY = "yyyy-MM-dd";

    @Test
    public void channelGuideShowsTheServersDaysAndTheChosenDaysProgrammes() {
        LiveStream channel = liveStream(LocalServer.loadMedia(), "1001");
        List<HashMap<String, Date>> range = new ArrayList<>();
        // Asks the server for the channel's guide range separately, so the days list can be
        // checked against the server's own start and end rather than against constants.
        App.getInstance().getApiFactory().getEpgDataRange(channel.getEpgChannelId(), new ApiListener() {
            @Override
            public void onGetEpgDataRange(HashMap<String, Date> epgRange) {
                range.add(epgRange);
            }
        });
        // The screen reads its channel from this static field, so it must be set before the
        // activity is built.
        MobileSingleChannelActivity.selectedChannel = channel;
        MobileSingleChannelActivity activity = Robolectric.buildActivity(MobileSingleChannelActivity.class).setup().get();
        RecyclerView daysView = activity.findViewById(R.id.epgDaysRecyclerView);
        RecyclerView itemsView = activity.findViewById(R.id.epgItemsRecyclerView);
        // Waits for both the separate range answer and the screen's first programme list; the
        // items adapter is set only once that list arrives.
        LocalServer.await(() -> !range.isEmpty() && itemsView.getAdapter() != null);
        ActivityMobileSingleChannelBinding binding = DataBindingUtil.getBinding(contentRoot(activity));
        assertEquals(channel.getName(), binding.titleTextView.getText().toString());
        // The title must sit directly inside the toolbar, not elsewhere in the layout.
        assertSame(binding.toolbar, binding.titleTextView.getParent());

        // The days run from the server's first to its last day, today marked and selected.
        EpgDaysMobileAdapter days = (EpgDaysMobileAdapter) daysView.getAdapter();
        // The first day is the server's start date exactly, while the last is compared by day
        // only, because the end instant may carry a time of day that the list drops.
        assertEquals(range.get(0).get("start"), days.getDateAt(0));
        assertEquals(day(range.get(0).get("end")), day(days.getDateAt(days.getItemCount() - 1)));
        // getCurrentPosition is the row for today; the next lines require that row to hold today's
        // date, show the today label and be the only one painted as selected.
        int today = days.getCurrentPosition();
        assertEquals(day(new Date()), day(days.getDateAt(today)));
        View todayRow = daysView.findViewHolderForAdapterPosition(today).itemView;
        assertEquals(View.VISIBLE, todayRow.findViewById(R.id.epgTodayTextView).getVisibility());
        assertTrue(isSelectedDay(todayRow));
        // Row 0 is not today here, which relies on the server's range starting before today.
        assertFalse(isSelectedDay(daysView.findViewHolderForAdapterPosition(0).itemView));

        // Today's programmes, the one on now marked.
        EpgItemsMobileAdapter items = (EpgItemsMobileAdapter) itemsView.getAdapter();
        // The programme list opened with the screen belongs to today's row.
        assertBeginsOn(days.getDateAt(today), items);
        // The adapter's now-playing index must point at an item that itself reports isNowPlaying,
        // and that row must show the now label and the same title.
        int now = items.getNowPlayingPosition();
        assertTrue(items.getItems().get(now).isNowPlaying());
        View nowRow = itemsView.findViewHolderForAdapterPosition(now).itemView;
        assertEquals(View.VISIBLE, nowRow.findViewById(R.id.now_label).getVisibility());
        assertEquals(items.getItems().get(now).getTitle(), ((TextView) nowRow.findViewById(R.id.egpTitleTextView)).getText().toString());

        // Another day picked loads that day's programmes.
        daysView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking a day swaps in a new items adapter rather than refilling the old one, so the
        // wait is on the adapter's identity changing.
        LocalServer.await(() -> itemsView.getAdapter() != items);
        assertTrue(isSelectedDay(daysView.findViewHolderForAdapterPosition(0).itemView));
        assertFalse(isSelectedDay(daysView.findViewHolderForAdapterPosition(today).itemView));
        assertBeginsOn(days.getDateAt(0), (EpgItemsMobileAdapter) itemsView.getAdapter());

        // Play opens the player on the channel; back finishes.
        described(activity, R.string.play_label).performClick();
        // assertSame checks the player got the very channel object from the catalogue, not a copy.
        assertSame(channel, playedStream(activity));
        described(activity, R.string.back_label).performClick();
        // Back finishes the screen rather than navigating within it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void channelWithoutGuideShowsTheEmptyMessage() {
        // Channel 1003 is expected to have no guide on the server, so the days list stays empty.
        LiveStream channel = liveStream(LocalServer.loadMedia(), "1003");
        MobileSingleChannelActivity.selectedChannel = channel;
        MobileSingleChannelActivity activity = Robolectric.buildActivity(MobileSingleChannelActivity.class).setup().get();
        // The first ProgressBar's parent is taken as the loading container; the test treats that
        // container going GONE as the end of the guide request.
        View loading = (View) firstOf(activity.getWindow().getDecorView(), android.widget.ProgressBar.class).getParent();
        LocalServer.await(() -> loading.getVisibility() == View.GONE);

        ArrayList<View> message = new ArrayList<>();
        // The empty message is found by its text, so a change to no_epg_message changes what is
        // searched for too.
        activity.getWindow().getDecorView().findViewsWithText(message, activity.getString(R.string.no_epg_message), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(View.VISIBLE, message.get(0).getVisibility());
        // isShown is false if the view or any ancestor is hidden, so the days list's container
        // must be hidden, not just empty.
        assertFalse(((View) activity.findViewById(R.id.epgDaysRecyclerView).getParent()).isShown());
        // An absent adapter counts as zero rows, so both no adapter and an empty one pass.
        assertEquals(0, adapterCount(activity.findViewById(R.id.epgDaysRecyclerView)));
    }

    @Test
    public void filmShowsItsDetailsTogglesFavouriteAndPlays() {
        VodStream film = vodStream(LocalServer.loadMedia(), "2001");
        // The film screen reads its stream from this static field, which must be set before the
        // screen is built.
        MobileSingleVodActivity.vodStream = film;
        MobileSingleVodActivity activity = Robolectric.buildActivity(MobileSingleVodActivity.class).setup().get();
        ActivityMobileSingleVodBinding binding = DataBindingUtil.getBinding(contentRoot(activity));
        // The cast comes from the vod-info answer, so a non-empty cast means that answer has been
        // applied.
        LocalServer.await(() -> binding.txtCast.getText().length() > 0);

        // From the stream, then from the server's vod-info tm-2001.
        assertEquals("THE LONG ROAD", binding.txtTitle.getText().toString());
        assertEquals("7.4", binding.txtRating.getText().toString());
        // The bar shows 3.7, half of the 7.4 rating, so a ten-point rating is drawn on the bar's
        // scale.
        assertEquals(3.7f, binding.ratingBar.getRating(), 0.01f);
        assertEquals("2019-05-10", binding.txtSubtitle.getText().toString());
        assertEquals("Drama, Adventure", binding.txtGenre.getText().toString());
        assertEquals("Two brothers drive across the country to bring their father home.", binding.txtDescription.getText().toString());
        assertEquals("Ann Field, Tom Reyes, Lia Marsh", binding.txtCast.getText().toString());
        assertEquals("Paul Onder", binding.txtDirector.getText().toString());

        // The favourite toggle stores the state and shows it.
        ImageView favourite = binding.favoriteImage;
        // Robolectric draws nothing, so the shadow's resource id is how the test tells which icon
        // the ImageView holds.
        assertEquals(R.drawable.ic_fav, shadowOf(favourite.getDrawable()).getCreatedFromResId());
        favourite.performClick();
        // The icon change is awaited rather than asserted at once, because the toggle's effect
        // reaches the view through the main looper.
        LocalServer.await(() -> shadowOf(favourite.getDrawable()).getCreatedFromResId() == R.drawable.ic_fav_selected);
        // The favourite is stored under the film's id in the VOD_STREAM_PREFS store; a different
        // store name would make this read false.
        assertTrue(DataHelper.isFavorite(activity, "2001", "VOD_STREAM_PREFS"));
        favourite.performClick();
        LocalServer.await(() -> shadowOf(favourite.getDrawable()).getCreatedFromResId() == R.drawable.ic_fav);
        assertFalse(DataHelper.isFavorite(activity, "2001", "VOD_STREAM_PREFS"));

        // Play opens the player on the film and records it in the history; back finishes.
        described(activity, R.string.play_label).performClick();
        assertSame(film, playedStream(activity));
        // A single-element list shows that playing records the film once and that the history
        // started empty; Robolectric gives each test fresh app data.
        assertEquals(Collections.singletonList("2001"), DataHelper.getStoredList(activity, "VOD_STREAM_PREFS", "HISTORY"));
        described(activity, R.string.back_label).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void seriesShowsSeasonsAndEpisodesAndPlaysAnEpisode() {
        Series series = series(LocalServer.loadMedia(), "3001");
        // Set before building, like the other screens' static inputs.
        MobileSingleSeriesActivity.selectedSeries = series;
        MobileSingleSeriesActivity activity = Robolectric.buildActivity(MobileSingleSeriesActivity.class).setup().get();
        ActivityMobileSingleSeriesBinding binding = DataBindingUtil.getBinding(contentRoot(activity));
        RecyclerView seasons = activity.findViewById(R.id.seasonsRecyclerView);
        RecyclerView episodes = activity.findViewById(R.id.seasonChaptersRecyclerView);
        // Both the first season's episode adapter and the vod-info overview must have arrived
        // before anything is checked.
        LocalServer.await(() -> episodes.getAdapter() != null && binding.txtOverview.getText().length() > 0);

        // Details from the server's vod-info tm-3001; both seasons, the first selected with its episodes.
        assertEquals("A harbour town's new police chief finds that everyone has a secret.", binding.txtOverview.getText().toString());
        assertEquals(2, seasons.getAdapter().getItemCount());
        // Selection is shown through the row view's selected state, with exactly one season
        // selected.
        assertTrue(seasons.findViewHolderForAdapterPosition(0).itemView.isSelected());
        assertFalse(seasons.findViewHolderForAdapterPosition(1).itemView.isSelected());
        assertEquals(Arrays.asList("Arrival", "The Pier", "Low Tide"), titles(episodes));

        // The second season picked loads its episodes.
        RecyclerView.Adapter<?> first = episodes.getAdapter();
        seasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Picking a season installs a new episodes adapter, so the wait is on the adapter's
        // identity changing.
        LocalServer.await(() -> episodes.getAdapter() != first);
        assertTrue(seasons.findViewHolderForAdapterPosition(1).itemView.isSelected());
        assertFalse(seasons.findViewHolderForAdapterPosition(0).itemView.isSelected());
        assertEquals(Arrays.asList("Return", "Storm Warning"), titles(episodes));

        // An episode picked plays its URL and records the series in the history.
        episodes.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The expected URL joins App's server URL with the episode file the backend serves for the
        // picked row, so changing the server URL or the backend's episode paths changes what the
        // player must get.
        assertEquals(App.getInstance().getServerUrl() + "streams/episodes/3001-2-1.wav", playedStream(activity).getUrl());
        // Playing an episode records the series id, not the episode, under SERIES_STREAM_PREFS.
        assertEquals(Collections.singletonList("3001"), DataHelper.getStoredList(activity, "SERIES_STREAM_PREFS", "HISTORY"));
    }

    //region Helpers

    private static LiveStream liveStream(Media media, String id) {
        // Linear search over every live bouquet; the first stream with a matching id wins, so an
        // id repeated across bouquets returns the earlier one.
        for (LiveBouquet bouquet : media.getLiveBouquets())
            for (LiveStream stream : bouquet.getLiveStreams())
                if (id.equals(stream.getId()))
                    return stream;
        // An unknown id fails the test here instead of passing null to the screen.
        throw new AssertionError("no live stream " + id);
    }

    private static VodStream vodStream(Media media, String id) {
        for (VodBouquet bouquet : media.getVodBouquets())
            for (VodStream stream : bouquet.getVodStreams())
                if (id.equals(stream.getId()))
                    return stream;
        throw new AssertionError("no film " + id);
    }

    private static Series series(Media media, String id) {
        for (SeriesBouquet bouquet : media.getSeriesBouquets())
            for (Series series : bouquet.getSeries())
                if (id.equals(series.getId()))
                    return series;
        throw new AssertionError("no series " + id);
    }

    /** Opens the PlayerActivity the screen started and returns the stream it plays. */
    private static BaseStream playedStream(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each start can be read only
        // once; a null here would throw on getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The player is built from the intent it was started with, so it sees the same extras.
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        // The stream is read from PlayerActivity's static accessor while the player is still set
        // up, before it is torn down on the next line.
        BaseStream stream = PlayerActivity.getCurrentStream();
        player.pause().stop().destroy();
        return stream;
    }

    private static View described(Activity activity, int description) {
        ArrayList<View> views = new ArrayList<>();
        // Matches on content description, not on visible text.
        activity.getWindow().getDecorView().findViewsWithText(views, activity.getString(description), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Exactly one match is required, so two views sharing a description fail the test instead
        // of clicking an arbitrary one.
        assertEquals(1, views.size());
        return views.get(0);
    }

    private static View contentRoot(Activity activity) {
        // The first child of the content frame is the inflated layout root, which is where
        // DataBindingUtil.getBinding finds the screen's binding.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static View firstOf(View view, Class<?> type) {
        // Depth-first, parent before children; returns the first match in child order, or null
        // when the tree has none.
        if (type.isInstance(view))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    private static int adapterCount(RecyclerView view) {
        // A missing adapter counts as zero rows instead of throwing.
        return view.getAdapter() == null ? 0 : view.getAdapter().getItemCount();
    }

    private static boolean isSelectedDay(View row) {
        View layout = row.findViewById(R.id.epgDayLayout);
        // A selected day is one whose layout background is blueColor; the cast throws if the
        // background is not a plain colour drawable.
        return ((ColorDrawable) layout.getBackground()).getColor() == layout.getContext().getColor(R.color.blueColor);
    }

    private static String day(Date date) {
        // A new formatter each call, in the default time zone, so two instants on the same local
        // day give the same string.
        return new SimpleDateFormat(DAY).format(date);
    }

    /** The list begins with the day's first programme (a 24-hour list may run into the next day). */
    private static void assertBeginsOn(Date day, EpgItemsMobileAdapter items) {
        // An empty list fails here before get(0) can throw.
        assertTrue(items.getItemCount() > 0);
        assertEquals(day(day), day(items.getItems().get(0).getStart()));
    }

    private static List<String> titles(RecyclerView episodes) {
        List<String> titles = new ArrayList<>();
        // findViewHolderForAdapterPosition returns null for rows not laid out, so every episode
        // must fit on screen or this throws.
        for (int i = 0; i < episodes.getAdapter().getItemCount(); i++)
            titles.add(((TextView) episodes.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.chapterTitleTextView)).getText().toString());
        return titles;
    }

    //endregion
}
