/*
 * Robolectric test of DataHelper's stored id lists. Each stream type has its own preference key,
 * and within it FAVORITE and HISTORY lists. Favourites toggle in and out and keep insertion order,
 * and removing an absent id changes nothing. History puts each new id at the front, and adding an
 * id already present moves it to the front instead of listing it twice.
 */
package com.player.framework.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DataHelperTest {

    /**
     * Lists are kept per stream type under these keys, so the same id can be a favourite for one
     * type and not another.
     */
    private static final String LIVE = "LIVE_STREAM_PREFS";
    private static final String VOD = "VOD_STREAM_PREFS";

    @Test
    public void favouritesToggleAndHistoryIsNewestFirstWithoutDuplicates() {
        Context context = RuntimeEnvironment.getApplication();

        DataHelper.toggleFavorite(context, "1001", LIVE);
        DataHelper.toggleFavorite(context, "1003", LIVE);
        DataHelper.toggleFavorite(context, "1002", LIVE);
        // The second toggle of 1003 removes it, and the others keep the order they were added in.
        DataHelper.toggleFavorite(context, "1003", LIVE);
        assertEquals(Arrays.asList("1001", "1002"), DataHelper.getStoredList(context, LIVE, "FAVORITE"));
        assertTrue(DataHelper.isFavorite(context, "1002", LIVE));
        assertFalse(DataHelper.isFavorite(context, "1003", LIVE));
        // Each stream type keeps its own list.
        assertFalse(DataHelper.isFavorite(context, "1001", VOD));
        DataHelper.removeFavorite(context, "1001", LIVE);
        // Removing an id that is already gone leaves the list as it was.
        DataHelper.removeFavorite(context, "1001", LIVE);
        assertEquals(Arrays.asList("1002"), DataHelper.getStoredList(context, LIVE, "FAVORITE"));

        DataHelper.addHistory(context, "2001", VOD);
        DataHelper.addHistory(context, "2002", VOD);
        DataHelper.addHistory(context, "2003", VOD);
        // 2001 is added again, so it moves to the front, giving 2001, 2003, 2002 with no
        // duplicate.
        DataHelper.addHistory(context, "2001", VOD);
        assertEquals(Arrays.asList("2001", "2003", "2002"), DataHelper.getStoredList(context, VOD, "HISTORY"));
        assertEquals(Arrays.asList(), DataHelper.getStoredList(context, VOD, "FAVORITE"));
    }
}
