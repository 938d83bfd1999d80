/*
 * Robolectric tests of how the app behaves when its backend can't be reached. Each test drives a
 * real screen: the first screen, the settings code entry and the parent password setup. Each then
 * waits with LocalServer.await until the failure shows as on-screen text, a timed message or a
 * toast. Only the first test brings up a BackendServer, and it stops it in a finally block so the
 * server never outlives that test.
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
import android.widget.EditText;

import com.calroria.ferrari.view.activity.FirstActivity;
import com.calroria.ferrari.view.activity.ParentSetupActivity;
import com.calroria.ferrari.view.activity.SettingsActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.BackendServer;

/** Error paths: the server is not running (the first test starts it for a while). */
@RunWith(RobolectricTestRunner.class)
public class ServerUnreachableTest {

    /**
     * Starts from the decor view, so text anywhere in the activity's window is matched, not just
     * its content layout.
     */
    private static String screen(Activity activity) {
        return ScreenText.of(activity.getWindow().getDecorView());
    }

    @Test
    public void firstScreenShowsErrorWithCodeAndChecksAgain() throws Exception {
        FirstActivity activity = FirstActivityTest.start();
        // With nothing listening the connection is refused, which the app reports as code 0 (see
        // CalroriaExceptionTest), hence the "(0)".
        LocalServer.await(() -> screen(activity).contains("An error occurred (0)\n"));
        assertTrue(activity.findViewById(R.id.firstButton).isShown());

        // The stub is started before the retry click so the recheck succeeds and moves on to the
        // code field.
        BackendServer server = BackendServer.start(18080);
        try {
            activity.findViewById(R.id.firstButton).performClick();
            LocalServer.await(() -> activity.findViewById(R.id.secondEditText).isShown());
            assertFalse(screen(activity).contains("An error occurred"));
        } finally {
            server.stop();
        }
        ((EditText) activity.findViewById(R.id.secondEditText)).setText("123456");
        activity.findViewById(R.id.secondButton).performClick();
        // The server is down again by now, so the code submission fails; this message carries no
        // bracketed code, and the newline pins where the text ends.
        LocalServer.await(() -> screen(activity).contains("An error occurred\n"));
    }

    @Test
    public void settingsActivationErrorShownThenHiddenAfterThreeSeconds() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        activity.findViewById(R.id.fourthButton).performClick();
        ((EditText) activity.findViewById(R.id.editText)).setText("123456");
        // The fourth button opens the code panel and the seventh submits the typed code.
        activity.findViewById(R.id.seventhButton).performClick();
        LocalServer.await(() -> screen(activity).contains("An error occurred (0)\n"));
        // This failure is shown as screen text only; the input layout's own error stays unset.
        assertNull(((TextInputLayout) activity.findViewById(R.id.inputLayout)).getError());

        // Frames drawn while waiting move the looper clock on a little: no exact instant is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds in, the message is still there; one more second, three in all, and it has
        // gone.
        assertTrue(screen(activity).contains("An error occurred (0)\n"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(screen(activity).contains("An error occurred"));
    }

    @Test
    public void failedParentPasswordFetchShowsToast() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // With view type 3 the launch first fetches the parent password; here that fails, so a
        // toast is shown and no activity is started.
        ParentSetupActivity.launch(caller, 3);
        LocalServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Error getting parent lock password!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(caller.getApplication()).getNextStartedActivity());
    }
}
