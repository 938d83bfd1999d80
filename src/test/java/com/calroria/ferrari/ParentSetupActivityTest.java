/*
 * Drives ParentSetupActivity under Robolectric in its two launch modes and checks the parent lock
 * password kept by DataHelper. open builds the screen with a VIEW_TYPE extra, confirm fills the
 * three password fields and presses the confirm button, and error reads back the message a
 * TextInputLayout shows. Each test first feeds entries that must be rejected, then a valid one,
 * and checks that the stored password changes only after the server answers and the screen
 * finishes. The last test goes through MobileMainActivity, which replaces the stored password with
 * the server's and opens setup mode only when that is empty.
 */
package com.calroria.ferrari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.calroria.ferrari.view.activity.MobileMainActivity;
import com.calroria.ferrari.view.activity.ParentSetupActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.player.framework.api.ApiListener;
import com.player.framework.helper.DataHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A fresh server for each test: the server keeps the parent password it was sent. */
@RunWith(RobolectricTestRunner.class)
public class ParentSetupActivityTest {
    /**
     * A method-level rule, so each test gets its own server; a password sent in one test cannot
     * carry into the next.
     */
    @Rule
    public LocalServer server = new LocalServer();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The tests use VIEW_TYPE 1 for first setup, where the old-password field is hidden, and 2 for
     * changing, where the skip button is hidden; setup() takes the activity through create, start
     * and resume so its views can be found.
     */
    private ParentSetupActivity open(int viewType) {
        Intent intent = new Intent(app, ParentSetupActivity.class).putExtra("VIEW_TYPE", viewType);
        return Robolectric.buildActivity(ParentSetupActivity.class, intent).setup().get();
    }

    /**
     * All three fields are always written, even the hidden old one, so each call replaces whatever
     * the previous confirm left.
     */
    private static void confirm(Activity activity, String old, String password, String again) {
        ((EditText) activity.findViewById(R.id.Password_old_edittext)).setText(old);
        ((EditText) activity.findViewById(R.id.password_new_edittext)).setText(password);
        ((EditText) activity.findViewById(R.id.password_confirm_edittext)).setText(again);
        activity.findViewById(R.id.confirmChangeButton).performClick();
    }

    /**
     * Returns null when the layout shows no error, instead of failing on toString.
     */
    private static String error(Activity activity, int layout) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layout)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void setupModeSetsPasswordWhenBothMatch() {
        ParentSetupActivity activity = open(1);
        assertFalse(activity.findViewById(R.id.Password_old_edittext).isShown());
        confirm(activity, "", "", "");
        // With every field blank the empty check fires on the new-password layout before any match
        // check.
        assertEquals("Password can't be empty!", error(activity, R.id.text_input_layout_password_new));
        confirm(activity, "", "1234", "4321");
        assertEquals("Password didn't match!", error(activity, R.id.text_input_layout_password_confirm));
        assertFalse(activity.isFinishing());

        confirm(activity, "", "1234", "1234");
        // Right after the click the stored value is still the empty default; it is written only
        // after the server answers, and the wait is on isFinishing.
        assertEquals("", DataHelper.getParentLockPassword(app));
        LocalServer.await(activity::isFinishing);
        assertEquals("1234", DataHelper.getParentLockPassword(app));
        assertEquals(app.getString(R.string.password_changed_label), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changeModeChecksOldPasswordAndStoresChangeAfterServerAnswer() {
        DataHelper.setParentLockPassword(app, "1111");
        ParentSetupActivity activity = open(2);
        assertFalse(activity.findViewById(R.id.skipButton).isShown());
        // A wrong old password is reported even though new and confirm match, so the old-password
        // check is not skipped when the rest is valid.
        confirm(activity, "0000", "2222", "2222");
        assertEquals("Old password is not correct!", error(activity, R.id.text_input_layout_password_old));
        confirm(activity, "1111", "2222", "2223");
        assertEquals("Password didn't match!", error(activity, R.id.text_input_layout_password_confirm));
        confirm(activity, "1111", "", "");
        assertEquals("Password can't be empty!", error(activity, R.id.text_input_layout_password_new));
        // Runs pending main-thread work first, so a finish posted by any of the rejected entries
        // would already show in isFinishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        confirm(activity, "1111", "2222", "2222");
        // The old value stays stored until the server's answer arrives.
        assertEquals("1111", DataHelper.getParentLockPassword(app));
        LocalServer.await(activity::isFinishing);
        assertEquals("2222", DataHelper.getParentLockPassword(app));
    }

    /** Opening the main screen fetches the server's password (launch type 3). */
    @Test
    public void mainScreenStoresServerPasswordAndOpensSetupOnlyWhenItIsEmpty() {
        // Media is loaded before the main screen opens.
        LocalServer.loadMedia();
        // A local value that must be overwritten: the fresh server holds no password, so the main
        // screen stores the empty one and opens setup.
        DataHelper.setParentLockPassword(app, "old");
        Robolectric.buildActivity(MobileMainActivity.class).setup();
        LocalServer.await(() -> DataHelper.getParentLockPassword(app).isEmpty());
        // The setup screen is started in mode 1, first setup.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ParentSetupActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("VIEW_TYPE", -1));

        // An array so the anonymous listener can flag the answer; only onUpdateParentPassword is
        // overridden.
        boolean[] sent = {false};
        App.getInstance().getApiFactory().updateParentPassword("5678", new ApiListener() {
            @Override
            public void onUpdateParentPassword(String response) {
                sent[0] = true;
            }
        });
        LocalServer.await(() -> sent[0]);
        // A second main screen now reads 5678 from the server and, as it is not empty, starts
        // nothing; the earlier start was already taken off the queue by getNextStartedActivity, so
        // null means no new one.
        Robolectric.buildActivity(MobileMainActivity.class).setup();
        LocalServer.await(() -> DataHelper.getParentLockPassword(app).equals("5678"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
