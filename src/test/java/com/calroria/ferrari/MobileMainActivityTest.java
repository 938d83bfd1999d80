/*
 * Tests the main screen's tabs, drawer, row buttons, back handling and toolbar actions against the
 * local backend. Before each test, start loads the catalogue as a login would, builds the screen
 * and waits for the screen it opens first. The helpers read the live list and drawer straight from
 * the view tree. texts reads the laid-out rows, while names reads the adapter's items. Changes
 * made through the bottom navigation or the drawer run only when the main looper is idled, so
 * every helper that acts on the screen idles it afterwards.
 */
package com.calroria.ferrari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calroria.ferrari.view.activity.FirstActivity;
import com.calroria.ferrari.view.activity.MobileMainActivity;
import com.calroria.ferrari.view.activity.MobileSearchActivity;
import com.calroria.ferrari.view.activity.MobileSingleChannelActivity;
import com.calroria.ferrari.view.activity.SettingsActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.player.framework.api.model.BaseStream;
import com.player.framework.helper.DataHelper;
import com.player.framework.ui.adapter.BaseRecyclerViewAdapter;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The main screen, started as FirstViewModel.loadMedia starts it: media fetched from the
 * local server through App's factory and set as the current media first.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileMainActivityTest {
    @ClassRule
    public static LocalServer server = new LocalServer();

    /**
     * A fresh screen per test, built in start.
     */
    private MobileMainActivity activity;

    @Before
    public void start() {
        // The catalogue must be current before the screen is built.
        LocalServer.loadMedia();
        activity = Robolectric.buildActivity(MobileMainActivity.class).setup().get();
        // The server holds no parent password, so the main screen's fetch opens setup first.
        LocalServer.await(() -> shadowOf(activity).getNextStartedActivity() != null);
    }

    /** Live, VOD and series tabs list the first bouquet's "All" sub-bouquet from the server. */
    @Test
    public void tabsShowServerItems() {
        // Channel rows carry a zero-based index before the name, in the server's order.
        assertEquals(Arrays.asList("0. World News 24", "1. City Local", "2. Business Now"), texts(R.id.channelTitleTextView));

        // showTab idles the looper, so the new tab's list is in place on return.
        showTab(R.id.navigation_vod);
        assertEquals(Arrays.asList("The Long Road", "Night Harbour", "Paper Kites"), names());
        // The VOD tab shows a grid.
        assertTrue(list().getLayoutManager() instanceof GridLayoutManager);

        showTab(R.id.navigation_series);
        assertEquals(Arrays.asList("Harbour Lights", "The Quiet Office", "Blue Valley"), names());
    }

    /**
     * Picking a sub-bouquet in the drawer lists it, names it in the toolbar and closes the drawer;
     * on a grid tab the grid stays (getSubBouquets resets the layout manager before the reload).
     * The favourites tab locks the drawer shut: it still lists the last tab's bouquets, and a pick
     * there would fail (that tab is no bouquet fragment).
     */
    @Test
    public void subBouquetPickedInDrawerChangesList() {
        drawer().openDrawer(GravityCompat.START, false);
        // Group 0, child 2 of the live drawer is the sub-bouquet titled "Local", holding one
        // channel.
        pickSubBouquet(0, 2);
        assertEquals(Arrays.asList("0. City Local"), texts(R.id.channelTitleTextView));
        assertEquals("Local", title());
        // Closing is animated; without settling, the drawer would still count as open.
        settleDrawer();
        assertFalse(drawer().isDrawerOpen(GravityCompat.START));

        // A tab that starts over on its first list starts over on the app name too.
        showTab(R.id.navigation_vod);
        // Switching tabs resets the toolbar title to the app name.
        assertEquals(activity.getString(R.string.app_name), title());
        // Group 1, child 1 on the VOD tab is "Nature" with two films, and the grid layout survives
        // the reload.
        pickSubBouquet(1, 1);
        assertEquals(Arrays.asList("Deep Forest", "Salt and Stone"), names());
        assertTrue(list().getLayoutManager() instanceof GridLayoutManager);
        assertEquals("Nature", title());

        showTab(R.id.navigation_favorites);
        assertEquals(activity.getString(R.string.app_name), title());
        // The favourites tab locks the drawer closed, and going back to live unlocks it.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer().getDrawerLockMode(GravityCompat.START));
        showTab(R.id.navigation_live);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer().getDrawerLockMode(GravityCompat.START));
    }

    /**
     * The star marks a favourite, which the favourites tab then lists (a tap opens the channel, the
     * remove button drops it); a tapped row plays inline and the history tab lists it.
     */
    @Test
    public void favouriteAndPlayedChannelShowInTheirTabs() {
        // Marks row 0 as a favourite, then taps row 1 to play it inline; the idle lets the player
        // appear.
        list().getChildAt(0).findViewById(R.id.btnFavorite).performClick();
        list().getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.player).getVisibility());
        // The now label moves to the tapped row 1, not the starred row 0.
        assertEquals(View.VISIBLE, list().getChildAt(1).findViewById(R.id.now_label).getVisibility());

        showTab(R.id.navigation_history);
        // History lists only the played channel, row 1; favourites list only the starred row 0.
        assertEquals(Arrays.asList("City Local"), texts(R.id.titleTextView));

        showTab(R.id.navigation_favorites);
        assertEquals(Arrays.asList("World News 24"), texts(R.id.titleTextView));
        list().getChildAt(0).performClick();
        // A tap in favourites opens the channel screen and sets its static selected channel to
        // that favourite, id 1001.
        assertEquals(MobileSingleChannelActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1001", MobileSingleChannelActivity.selectedChannel.getId());
        // Remove empties the list and clears the stored favourite under LIVE_STREAM_PREFS.
        list().getChildAt(0).findViewById(R.id.btnRemove).performClick();
        assertEquals(0, list().getAdapter().getItemCount());
        assertFalse(DataHelper.isFavorite(activity, "1001", "LIVE_STREAM_PREFS"));
    }

    @Test
    public void epgButtonOpensChannelScreen() {
        // The EPG button on row 2 opens the channel screen for that row's channel.
        list().getChildAt(2).findViewById(R.id.btnEPGinfo).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MobileSingleChannelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Business Now", MobileSingleChannelActivity.selectedChannel.getName());
    }

    /** Back closes an open drawer, else shows the exit overlay, whose buttons hide it or quit. */
    @Test
    public void backClosesDrawerElseShowsOverlay() {
        // The overlay is the exit message's parent view.
        View overlay = (View) activity.findViewById(R.id.exitMessageTextView).getParent();
        // Opened without animation, so the drawer is open at once.
        drawer().openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        settleDrawer();
        assertFalse(drawer().isDrawerOpen(GravityCompat.START));
        // The first back press only closes the drawer; the overlay stays hidden.
        assertEquals(View.GONE, overlay.getVisibility());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // The buttons are found by position: the overlay's child 1, in which child 0 hides the
        // overlay and child 1 quits, so reordering the layout breaks this.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) overlay).getChildAt(1);
        buttons.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, overlay.getVisibility());

        buttons.getChildAt(1).performClick();
        // Quitting kills the app's own process, which Robolectric records instead of performing.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /**
     * The toolbar opens search and settings; a RESTART result from settings applies the saved
     * language and starts over from FirstActivity, any other result changes nothing.
     */
    @Test
    public void toolbarActionsOpenSearchAndSettings() {
        // The menu items open search and settings.
        shadowOf(activity).clickMenuItem(R.id.action_search);
        assertEquals(MobileSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(activity).clickMenuItem(R.id.action_settings);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, new Intent());
        // A result without the RESTART extra starts nothing and leaves the screen running.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // The language is stored before the RESTART result arrives, so the restart can apply it.
        DataHelper.setLanguage(activity, "fr");
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, new Intent().putExtra("RESTART", true));
        assertEquals(FirstActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The locale is read from the application context's resources, where the restart applies
        // the stored language.
        assertEquals("fr", activity.getApplicationContext().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    private void showTab(int id) {
        ((BottomNavigationView) activity.findViewById(R.id.mainNavView)).setSelectedItemId(id);
        // Idling runs the tab switch, so the new tab's list is in place on return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a sub-bouquet row of the drawer's list (expanding its bouquet first). */
    private void pickSubBouquet(int bouquet, int subBouquet) {
        ExpandableListView drawerList = activity.getExpandableListView();
        // Children of a collapsed group have no flat position, so the group is expanded first.
        drawerList.expandGroup(bouquet);
        int position = drawerList.getFlatListPosition(ExpandableListView.getPackedPositionForChild(bouquet, subBouquet));
        // Goes through the list's item-click handling with a null view and id 0, as a tap on that
        // row would.
        drawerList.performItemClick(null, position, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the drawer's slide to its end (nothing draws under Robolectric to drive it). */
    private void settleDrawer() {
        // Advances the clock one second so the slide can run, then computeScroll moves the drawer
        // to where its slide would end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer().computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DrawerLayout drawer() {
        // The DrawerLayout is the navigation view's parent.
        return (DrawerLayout) activity.findViewById(R.id.nav_view).getParent();
    }

    private String title() {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerView);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // Reads the adapter's items, so rows that are not laid out count too, unlike texts.
        for (Object item : ((BaseRecyclerViewAdapter<?, ?>) list().getAdapter()).getItems()) {
            names.add(((BaseStream) item).getName());
        }
        return names;
    }

    private List<String> texts(int textViewId) {
        List<String> texts = new ArrayList<>();
        // Only laid-out rows are read, so items scrolled off screen are left out.
        for (int i = 0; i < list().getChildCount(); i++) {
            texts.add(((TextView) list().getChildAt(i).findViewById(textViewId)).getText().toString());
        }
        return texts;
    }
}
