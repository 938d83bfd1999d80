/*
 * Drives App's ApiFactory against a LocalServer started once for the class, and checks for each
 * request family both the exact callback sequence and the parsed values. Every request goes
 * through send, which hands it a Recorder, asserts that the request was accepted and blocks in
 * LocalServer.await until onComplete is recorded. The Recorder turns callbacks into short event
 * strings, so each assertion compares a whole list such as ["media", "complete"] and catches both
 * missing and extra callbacks. Several EPG checks are tied to the current clock and the local time
 * zone.
 */
package com.calroria.ferrari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.player.framework.api.ApiFactory;
import com.player.framework.api.ApiListener;
import com.player.framework.api.model.ApkUpdateResult;
import com.player.framework.api.model.BaseEpg;
import com.player.framework.api.model.CalroriaException;
import com.player.framework.api.model.Episode;
import com.player.framework.api.model.FullEpg;
import com.player.framework.api.model.LiveStream;
import com.player.framework.api.model.LogInResult;
import com.player.framework.api.model.Media;
import com.player.framework.api.model.Season;
import com.player.framework.api.model.VodData;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.function.Function;

/**
 * The API client's jobs through App's own factory against the local server: each request family
 * delivers its result, or onError with the HTTP code, and then onComplete.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiFactoryTest {
    /**
     * As a class rule the server wraps all tests together, so state it holds, such as the stored
     * parental password, is shared rather than reset for each test.
     */
    @ClassRule
    public static LocalServer server = new LocalServer();

    /**
     * Prefix expected on absolute URLs in the served data, such as stream and APK links.
     */
    private static final String URL = "http://127.0.0.1:18080/";

    @Test
    public void mediaArrivesAsTheCatalogue() {
        // Each lambda receives the Recorder as its listener and returns the factory's boolean,
        // which send asserts is true.
        Recorder r = send(l -> api().getMedia(l));
        assertEquals(Arrays.asList("media", "complete"), r.events);
        Media media = (Media) r.result;
        assertEquals(3, media.getLiveBouquets().size());
        assertEquals(2, media.getVodBouquets().size());
        assertEquals(2, media.getSeriesBouquets().size());
        LiveStream first = media.getLiveBouquets().get(0).getLiveStreams().get(0);
        assertEquals("World News 24", first.getName());
        assertEquals("world-news", first.getEpgChannelId());
        // Stream URLs come back absolute, with the server's base address in front of the stream
        // path.
        assertEquals(URL + "streams/live/1001.wav", first.getUrl());
        assertEquals("tm-2001", media.getVodBouquets().get(0).getVodStreams().get(0).getLanguagesTmdbIdMap().get("en"));
        // The creation time is compared as epoch milliseconds, so the check does not depend on the
        // test machine's time zone.
        assertEquals(1557482400000L, media.getVodBouquets().get(0).getVodStreams().get(0).getCreatedAt().getTime());
    }

    @Test
    public void seasonsOfASeriesThenEpisodesOfASeason() {
        Recorder seasons = send(l -> api().getSeriesSeasons("3001", l));
        assertEquals(Arrays.asList("seasons", "complete"), seasons.events);
        List<String> ids = new ArrayList<>();
        // The result is held as an Object, so the list is cast back unchecked; the ids collected
        // here feed the episode request.
        for (Season season : (List<Season>) seasons.result)
            ids.add(season.getId());
        assertEquals(Arrays.asList("3001-1", "3001-2"), ids);

        // Season ids are the series id plus a number, as in "3001-1", and the episode request
        // takes that id unchanged.
        Recorder episodes = send(l -> api().getSeasonEpisodes(ids.get(0), l));
        assertEquals(Arrays.asList("episodes", "complete"), episodes.events);
        List<Episode> list = (List<Episode>) episodes.result;
        assertEquals(3, list.size());
        assertEquals("Arrival", list.get(0).getName());
        // Episode URLs are absolute too, ready to be played as they are.
        assertEquals(URL + "streams/episodes/3001-1-1.wav", list.get(0).getUrl());
    }

    @Test
    public void vodInfoOrNotFound() {
        Recorder r = send(l -> api().getVodData("tm-2001", l));
        assertEquals(Arrays.asList("vod", "complete"), r.events);
        VodData data = (VodData) r.result;
        assertEquals("Drama, Adventure", data.getAllGenres());
        assertEquals("Ann Field, Tom Reyes, Lia Marsh", data.getAllCast());
        assertEquals("Paul Onder", data.getDirector());
        assertEquals("long-road.png", data.getPosterPath());
        // Only the opening of the plot is checked, which keeps the test independent of the full
        // text.
        assertTrue(data.getPlot().startsWith("Two brothers"));

        Recorder unknown = send(l -> api().getVodData("tm-9999", l));
        // An unknown id gives the HTTP status as the error code, and no result callback runs.
        assertEquals(Arrays.asList("error 404", "complete"), unknown.events);
        // Still null because only a result callback sets it; onError leaves it untouched.
        assertNull(unknown.result);
    }

    @Test
    public void epgRangeDayAndMinimal() {
        // Taken before the request, so the served range must have started before a moment already
        // past and end after it.
        Date now = new Date();
        Recorder range = send(l -> api().getEpgDataRange("world-news", l));
        assertEquals(Arrays.asList("range", "complete"), range.events);
        HashMap<String, Date> days = (HashMap<String, Date>) range.result;
        assertTrue(days.get("start").before(now));
        assertTrue(days.get("end").after(now));

        // Today's midnight sent as MobileSingleChannelViewModel.loadEpgForDate sends it.
        Calendar calendar = Calendar.getInstance();
        // Hours, minutes and seconds are zeroed in local time, but milliseconds are left as they
        // were, so from still carries the current millisecond count.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        // Prints UTC with a literal "Z". For example, local midnight at UTC+2 goes out as the
        // previous day's 22:00:00 plus those milliseconds.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String from = dateFormat.format(calendar.getTime());
        // Milliseconds are cleared only after from was built, so the expected start is exact local
        // midnight while the sent text keeps its leftover milliseconds.
        calendar.set(Calendar.MILLISECOND, 0);
        Recorder day = send(l -> api().getEpgDataFrom("world-news", from, l));
        assertEquals(Arrays.asList("day", "complete"), day.events);
        List<FullEpg> programmes = (List<FullEpg>) day.result;
        // Date equality compares milliseconds, so the first programme must begin exactly at local
        // midnight.
        assertEquals(calendar.getTime(), programmes.get(0).getStart());
        assertEquals("Headlines", programmes.get(0).getTitle());
        for (int i = 1; i < programmes.size(); i++)
            assertEquals(programmes.get(i - 1).getEnd(), programmes.get(i).getStart());
        // The last programme must start before the next local midnight, 86,400,000 ms after the
        // day start.
        assertTrue(programmes.get(programmes.size() - 1).getStart().getTime() < calendar.getTimeInMillis() + 24 * 3600000L);

        // Indexes count from the programme on now: -1..2 is the one before, the one on now and the next.
        long sent = System.currentTimeMillis();
        Recorder minimal = send(l -> api().getMinimalEpgData("world-news", -1, 2, l));
        assertEquals(Arrays.asList("minimal", "complete"), minimal.events);
        List<BaseEpg> around = (List<BaseEpg>) minimal.result;
        assertEquals(3, around.size());
        // The three entries must be back to back: before, current, next.
        assertEquals(around.get(0).getEnd(), around.get(1).getStart());
        assertEquals(around.get(1).getEnd(), around.get(2).getStart());
        // Read after the answer arrived, so the current programme cannot start later than that.
        assertTrue(around.get(1).getStart().getTime() <= System.currentTimeMillis());
        assertTrue(around.get(1).getEnd().getTime() > sent);
        // Which title is on depends on the clock, so any of the four served titles is accepted.
        assertTrue(Arrays.asList("Headlines", "World Report", "Weather", "Interview").contains(around.get(1).getTitle()));
    }

    @Test
    public void parentPasswordUpdateThenGet() {
        // Only this test changes the password, so the first read gets the empty answer whatever
        // order the tests run in.
        Recorder empty = send(l -> api().getParentPassword(l));
        assertEquals(Arrays.asList("password", "complete"), empty.events);
        assertEquals("", empty.result);

        Recorder update = send(l -> api().updateParentPassword("4321", l));
        assertEquals(Arrays.asList("updated", "complete"), update.events);
        // The update answers with the password now stored, and the following get must return the
        // same value.
        assertEquals("4321", update.result);

        Recorder get = send(l -> api().getParentPassword(l));
        assertEquals("4321", get.result);
    }

    @Test
    public void updateCheckNoneOptionalForced() {
        // The client name is the package passed plus App's API client ("").
        Recorder none = send(l -> api().CheckForUpdate("4", "n", l));
        // With "4" no update exists, while "3" is offered the n-4.apk build, so the first argument
        // is taken as the installed version.
        assertEquals(Arrays.asList("update", "complete"), none.events);
        assertFalse(((ApkUpdateResult) none.result).isUpdateExist());

        ApkUpdateResult optional = (ApkUpdateResult) send(l -> api().CheckForUpdate("3", "n", l)).result;
        assertTrue(optional.isUpdateExist());
        assertFalse(optional.isForceUpdate());
        assertEquals(URL + "apk/n-4.apk", optional.getApkUrl());
        assertTrue(optional.getWhatsNew().length() > 0);

        // The "tv" client at "3.1" gets a forced update, so whether an update is forced depends on
        // the client and version passed.
        ApkUpdateResult forced = (ApkUpdateResult) send(l -> api().CheckForUpdate("3.1", "tv", l)).result;
        assertTrue(forced.isUpdateExist());
        assertTrue(forced.isForceUpdate());
    }

    @Test
    public void loginAndActivationRefused() {
        Recorder login = send(l -> api().login(l));
        // The refused login reports 401 and never calls onLogin.
        assertEquals(Arrays.asList("error 401", "complete"), login.events);

        Recorder activation = send(l -> api().activate("123456", l));
        // A bad activation code gives 400, not 401, so the two refusals can be told apart by code.
        assertEquals(Arrays.asList("error 400", "complete"), activation.events);
        // Activation's message is the server's answer body.
        assertEquals("Code not found", activation.error.getMessage());
    }

    @Test
    public void httpErrorsReachOnErrorThenOnComplete() {
        // Each request family must still call onComplete after onError, and must make no result
        // call in between.
        assertEquals(Arrays.asList("error 404", "complete"), send(l -> api().getSeriesSeasons("9999", l)).events);
        assertEquals(Arrays.asList("error 404", "complete"), send(l -> api().getSeasonEpisodes("9999-1", l)).events);
        // Channel 1003 has no programme guide.
        assertEquals(Arrays.asList("error 404", "complete"), send(l -> api().getEpgDataRange("1003", l)).events);
        // A from value that is not a timestamp is rejected with 400 rather than 404.
        assertEquals(Arrays.asList("error 400", "complete"), send(l -> api().getEpgDataFrom("world-news", "today", l)).events);
        assertEquals(Arrays.asList("error 404", "complete"), send(l -> api().getMinimalEpgData("1003", 0, 1, l)).events);
    }

    @Test
    public void cancelAllDeliversNoResult() {
        // One factory instance is used, so cancelAll reaches both requests in flight.
        ApiFactory api = api();
        Recorder r = new Recorder();
        Recorder earlier = new Recorder();
        // Both requests are started before cancelling; each call returns true once it is accepted.
        assertTrue(api.getParentPassword(earlier));
        assertTrue(api.getMedia(r));
        // Called straight after both starts, on the assumption that neither answer has arrived
        // yet.
        api.cancelAll();
        // Waits on both recorders, as send does for a single one.
        LocalServer.await(() -> r.done() && earlier.done());
        // A cancelled request reports code 0, the same as a failed connection, and then
        // onComplete.
        assertEquals(Arrays.asList("error 0", "complete"), r.events);
        // No result callback ran, even though the media request was already sent.
        assertNull(r.result);
        assertEquals(Arrays.asList("error 0", "complete"), earlier.events);
    }

    private static ApiFactory api() {
        // Uses App's own factory, so requests go to the server address App is set up with.
        return App.getInstance().getApiFactory();
    }

    /** Sends one request and waits until its onComplete. */
    static Recorder send(Function<Recorder, Boolean> request) {
        Recorder r = new Recorder();
        // A false return means the request never started, so the test fails at once instead of
        // waiting.
        assertTrue(request.apply(r));
        // Blocks until onComplete is recorded; LocalServer.await decides how long that may take.
        LocalServer.await(r::done);
        return r;
    }

    /** Records, in order, which callbacks ApiFactory delivers, with the last result and error. */
    static class Recorder extends ApiListener {
        /**
         * Event names in arrival order; onError adds "error " plus the code, as in "error 404".
         */
        final List<String> events = new ArrayList<>();
        /**
         * Only the latest result value; it stays null when no result callback runs.
         */
        Object result;
        /**
         * The last error received, so tests can inspect its message or cause.
         */
        CalroriaException error;

        boolean done() {
            // A request counts as finished only once onComplete has run, whatever came before it.
            return events.contains("complete");
        }

        private void result(String event, Object value) {
            // Every result callback goes through here, so the event and its value are always
            // recorded together.
            events.add(event);
            result = value;
        }

        @Override
        public void onLogin(LogInResult loginResult) {
            result("login", loginResult);
        }

        @Override
        public void onActivate(String response) {
            result("activate", response);
        }

        @Override
        public void onCheckForUpdate(ApkUpdateResult response) {
            result("update", response);
        }

        @Override
        public void onGetMedia(Media media) {
            result("media", media);
        }

        @Override
        public void onGetParentPassword(String parentPassword) {
            result("password", parentPassword);
        }

        @Override
        public void onUpdateParentPassword(String parentPassword) {
            result("updated", parentPassword);
        }

        @Override
        public void onGetEpgDataRange(HashMap<String, Date> epgRange) {
            result("range", epgRange);
        }

        @Override
        public void onGetEpgDataFrom(List<FullEpg> fullEpgList) {
            result("day", fullEpgList);
        }

        @Override
        public void onGetMinimalEpgData(List<BaseEpg> baseEpgList) {
            result("minimal", baseEpgList);
        }

        @Override
        public void onGetVodData(VodData vodData) {
            result("vod", vodData);
        }

        @Override
        public void onGetSeriesSeasons(List<Season> seasonList) {
            result("seasons", seasonList);
        }

        @Override
        public void onGetSeasonEpisodes(List<Episode> episodeList) {
            result("episodes", episodeList);
        }

        @Override
        public void onError(CalroriaException exception) {
            // The code becomes part of the event text, so tests can compare the whole sequence as
            // strings.
            events.add("error " + exception.getCode());
            error = exception;
        }

        @Override
        public void onComplete() {
            // Recorded last, which is what done() and send wait for.
            events.add("complete");
        }
    }
}
