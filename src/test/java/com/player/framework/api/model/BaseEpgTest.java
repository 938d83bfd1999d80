/*
 * Robolectric test that fetches a short programme guide from the class-wide LocalServer through
 * the app's API factory and checks BaseEpg's derived values against the clock. The listener stores
 * the list in a one-slot array, since the callback can only write to an effectively final holder.
 * The test waits until the slot is filled. Every programme's now-playing flag and progress are
 * then recomputed from its start and end and compared, exactly one must be playing, and the
 * decoded titles must match.
 */
package com.player.framework.api.model;

import static org.junit.Assert.assertEquals;

import com.calroria.ferrari.App;
import com.calroria.ferrari.LocalServer;
import com.player.framework.api.ApiListener;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class BaseEpgTest {
    @ClassRule
    public static LocalServer server = new LocalServer();

    @Test
    public void nowPlayingProgressAndTitleOfTheServersGuide() {
        List<?>[] guide = new List[1];
        // The three programmes before the one on now, that one and the two after it.
        App.getInstance().getApiFactory().getMinimalEpgData("cartoon-fun", -3, 3, new ApiListener() {
            @Override
            public void onGetMinimalEpgData(List<BaseEpg> programmes) {
                guide[0] = programmes;
            }
        });
        // The callback arrives asynchronously, so the test polls until it has run.
        LocalServer.await(() -> guide[0] != null);
        assertEquals(6, guide[0].size());

        long now = System.currentTimeMillis();
        int playing = 0;
        Set<String> titles = new HashSet<>();
        for (Object entry : guide[0]) {
            BaseEpg programme = (BaseEpg) entry;
            long start = programme.getStart().getTime();
            long end = programme.getEnd().getTime();
            // Both bounds are strict, so a programme ending exactly now isn't playing.
            assertEquals(start < now && now < end, programme.isNowPlaying());
            // Progress is elapsed over duration in percent. For a programme from 10:00 to 11:00 at
            // 10:30 it is 100 × 30 / 60 = 50. The 0.5 tolerance absorbs the time between reading
            // now here and the getter's own clock reading.
            assertEquals(100f * (now - start) / (end - start), programme.getProgressPercentage(), 0.5f);
            playing += programme.isNowPlaying() ? 1 : 0;
            titles.add(programme.getTitle());
        }
        // Exactly one programme of the six is on now.
        assertEquals(1, playing);
        // Titles come Base64-encoded UTF-8.
        assertEquals(new HashSet<>(Arrays.asList("Little Rockets", "Paint Box", "Café für Kinder")), titles);
    }
}
