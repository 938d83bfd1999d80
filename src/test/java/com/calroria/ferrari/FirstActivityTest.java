/*
 * Covers the first screen's start-up path when the server reports no newer version: the storage
 * prompt, the update check, the refused login and the activation-code panel. start builds
 * FirstActivity, checks that it asks for storage and answers that request as a user would.
 * FirstActivityUpdateTest reuses start. The tests then wait on the main looper until the code
 * field is shown.
 */
package com.calroria.ferrari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.calroria.ferrari.view.activity.FirstActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The first screen against the local server, whose client "n" is at the version the app sends. */
@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    /**
     * Same backend and port as the other screen tests, started once for this class.
     */
    @ClassRule
    public static LocalServer server = new LocalServer();

    /** Starts the screen and grants the storage prompt as a user would. */
    static FirstActivity start() {
        // Granting is the default; refusedActivationCodeShowsCodeNotFound uses start(false).
        return start(true);
    }

    static FirstActivity start(boolean grant) {
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // The screen's first request must be storage; a different first permission fails here.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Drains the intent the permission request started, so later getNextStartedActivity calls
        // see only the screen's own starts.
        shadowOf(activity).getNextStartedActivity(); // the prompt's own screen
        if (grant)
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The result is delivered by hand with request code 1; Robolectric has no dialog for a
        // user to answer.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        return activity;
    }

    static boolean shown(FirstActivity activity, int id) {
        // isShown needs the view and all its ancestors visible, so a hidden panel counts as not
        // shown.
        return activity.findViewById(id).isShown();
    }

    @Test
    public void noUpdateLeadsToActivationPanelAfterRefusedLogin() {
        FirstActivity activity = start();
        // No newer version and a refused login leave the activation panel up with the code field
        // shown.
        LocalServer.await(() -> shown(activity, R.id.secondEditText));
        // Focus lands on the code field, and the update panel's buttons stay hidden.
        assertTrue(activity.findViewById(R.id.secondEditText).hasFocus());
        assertFalse(shown(activity, R.id.thirdButton));
        assertFalse(shown(activity, R.id.firstButton));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void refusedActivationCodeShowsCodeNotFound() {
        // Storage refused: the update check and the login run all the same.
        FirstActivity activity = start(false);
        LocalServer.await(() -> shown(activity, R.id.secondEditText));
        EditText code = activity.findViewById(R.id.secondEditText);
        // mListeners is TextView's private list of text watchers, read by reflection to count the
        // watchers before the attempt.
        int watchers = ReflectionHelpers.<List<?>>getField(code, "mListeners").size();
        code.setText("123456");
        activity.findViewById(R.id.secondButton).performClick();
        // Waits until the refusal text appears anywhere in the window, then the code field must
        // still be on screen for another try.
        LocalServer.await(() -> ScreenText.of(activity.getWindow().getDecorView()).contains("Code Not Found!"));
        assertTrue(shown(activity, R.id.secondEditText));
        // The rebind that the attempt starts swaps the field's watcher instead of adding another.
        assertEquals(watchers, ReflectionHelpers.<List<?>>getField(code, "mListeners").size());
    }
}
