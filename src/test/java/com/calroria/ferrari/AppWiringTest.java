/*
 * Checks two links between the fetched data and the screens under Robolectric, against the local
 * backend. The first is the main screen's drawer adapter, built from the catalogue. The second is
 * how the login answer kept on App decides verification and, through that, the settings screen's
 * code-entry button. The class rule starts one server for every test here. startMain loads the
 * media before it builds the activity, so the catalogue is current when the screen is created.
 * stopMain tears down only what startMain built.
 */
package com.calroria.ferrari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.calroria.ferrari.adapter.BouquetAdapter;
import com.calroria.ferrari.utils.SecurityUtil;
import com.calroria.ferrari.view.activity.MobileMainActivity;
import com.calroria.ferrari.view.activity.SettingsActivity;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.player.framework.api.model.LogInResult;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppWiringTest {
    @ClassRule
    public static LocalServer server = new LocalServer();

    /**
     * Kept so stopMain can pause, stop and destroy the screen after each test; it stays null in
     * tests that never call startMain, because JUnit makes a fresh instance per test.
     */
    private ActivityController<MobileMainActivity> main;

    /** As after a login: the media from the server, then the main screen on its live tab. */
    private MobileMainActivity startMain() {
        // Blocks until the server's catalogue has become App's current media, so the activity
        // built next reads a populated catalogue.
        LocalServer.loadMedia();
        main = Robolectric.buildActivity(MobileMainActivity.class).setup();
        return main.get();
    }

    @After
    public void stopMain() {
        // The null check covers unverifiedWithoutAServerKey, which never builds the main screen.
        if (main != null)
            main.pause().stop().destroy();
    }

    @Test
    public void drawerListsBouquetsAndTheirSubBouquets() {
        MobileMainActivity activity = startMain();
        ExpandableListView drawer = activity.getExpandableListView();
        BouquetAdapter bouquets = (BouquetAdapter) drawer.getExpandableListAdapter();
        assertEquals(3, bouquets.getGroupCount());
        // Gives the adapter a parent to inflate rows into; passing null as convertView makes each
        // getGroupView or getChildView call inflate a fresh row.
        FrameLayout parent = new FrameLayout(activity);
        assertEquals("Sports", ((TextView) bouquets.getGroupView(1, false, null, parent)
                .findViewById(R.id.titleTextView)).getText().toString());
        // Sports: "All" first, then Football; the empty Motor is gone.
        assertEquals(2, bouquets.getChildrenCount(1));
        // getChild returns the item itself, so the "All" entry's name is checked without inflating
        // a row.
        assertEquals("All", bouquets.getChild(1, 0).getName());
        assertEquals("Football", ((TextView) bouquets.getChildView(1, 1, true, null, parent)
                .findViewById(R.id.titleTextView)).getText().toString());

    }

    @Test
    public void unverifiedWithoutAServerKey() throws Exception {
        // No login answer, or one without a key (the server's refusal carries none): not verified.
        assertFalse(SecurityUtil.isVerified());
        // Jackson maps this JSON onto LogInResult with only a message and no key field, like the
        // server's refusal, so the key stays unset.
        App.getInstance().loginResult = new ObjectMapper().readValue("{\"message\":\"No subscription\"}", LogInResult.class);
        assertFalse(SecurityUtil.isVerified());
        // A key of a single space must also fail, so isVerified rejects a blank key and not only a
        // missing one.
        App.getInstance().loginResult = new ObjectMapper().readValue("{\"key\":\" \"}", LogInResult.class);
        assertFalse(SecurityUtil.isVerified());
        assertTrue(SecurityUtil.a());

        // So the settings screen shows the code-entry button.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View button = settings.findViewById(R.id.fourthButton);
        // Data binding applies bound values lazily; running the pending bindings first makes the
        // visibility read next match the bound state.
        DataBindingUtil.findBinding(button).executePendingBindings();
        assertEquals(View.VISIBLE, button.getVisibility());
    }
}
