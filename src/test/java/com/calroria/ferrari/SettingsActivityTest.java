/*
 * Robolectric tests of the settings screen, backed by a LocalServer shared by the whole class. The
 * screen covers the language choice and the start-on-boot toggle, checked through the boot
 * broadcast. It also covers the code entry with a refused code and the buttons that start other
 * activities. open builds the activity with a mustChange extra and click performs a tap. Both
 * drain the main looper afterwards, so posted work and data-binding updates have landed before
 * anything is asserted.
 */
package com.calroria.ferrari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calroria.ferrari.view.activity.FirstActivity;
import com.calroria.ferrari.view.activity.ParentSetupActivity;
import com.calroria.ferrari.view.activity.SettingsActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.player.framework.helper.DataHelper;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * A class rule, so the local server is set up once around all tests of this class rather than
     * once per test.
     */
    @ClassRule
    public static LocalServer server = new LocalServer();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * mustChange is passed as an intent extra; the language test shows that true hides the close
     * icon and turns back into an exit prompt.
     */
    private SettingsActivity open(boolean mustChange) {
        Intent intent = new Intent(app, SettingsActivity.class).putExtra("mustChange", mustChange);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void languageIsSavedAndRestartReturned() {
        SettingsActivity activity = open(false);
        // Counts the text watchers on the code field through TextView's private listener list, so
        // the check after the panel switch can prove none were added.
        int watchers = ReflectionHelpers.<List<?>>getField(activity.findViewById(R.id.editText), "mListeners").size();
        click(activity, R.id.firstButton);
        assertTrue(activity.findViewById(R.id.radioFrench).isShown());
        // The rebind that the panel change starts swaps the code field's watcher, adds none.
        assertEquals(watchers, ReflectionHelpers.<List<?>>getField(activity.findViewById(R.id.editText), "mListeners").size());
        // Confirm stays disabled until a language is picked.
        assertFalse(activity.findViewById(R.id.thirdButton).isEnabled());
        click(activity, R.id.radioFrench);
        assertTrue(activity.findViewById(R.id.thirdButton).isEnabled());
        click(activity, R.id.thirdButton);
        assertEquals("fr", DataHelper.getLanguage(app));
        // The activity finishes with RESULT_OK and a RESTART flag, so its caller can restart to
        // apply the new language.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("RESTART", false));

        // Opened again to make the user change the language: the saved one is checked, there is
        // no close icon and back asks to quit.
        activity = open(true);
        assertTrue(((RadioButton) activity.findViewById(R.id.radioFrench)).isChecked());
        assertFalse(((RadioButton) activity.findViewById(R.id.radioArab)).isChecked());
        assertFalse(activity.findViewById(R.id.closeImageView).isShown());
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.sure_to_exit_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Back only shows the dialog and the activity stays open until the user answers.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void startOnBootIsKeptAndActedOnAtBoot() {
        SettingsActivity activity = open(false);
        Button button = activity.findViewById(R.id.sixthButton);
        String yes = activity.getString(R.string.start_on_boot, activity.getString(R.string.yes_label));
        String no = activity.getString(R.string.start_on_boot, activity.getString(R.string.no_label));
        // The setting starts as No.
        assertEquals(no, button.getText().toString());
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the queued start intent, so null here means the boot
        // broadcast started nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        click(activity, R.id.sixthButton);
        assertEquals(yes, button.getText().toString());
        // A fresh activity shows Yes, so the choice is stored rather than held by the old
        // instance.
        activity = open(false);
        assertEquals(yes, ((Button) activity.findViewById(R.id.sixthButton)).getText().toString());
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        // With the setting on, the boot broadcast starts FirstActivity.
        assertEquals(FirstActivity.class.getName(), started.getComponent().getClassName());

        click(activity, R.id.sixthButton);
        assertEquals(no, ((Button) activity.findViewById(R.id.sixthButton)).getText().toString());
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // Turning it off again stops the launch at boot.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void refusedCodeShownInline() {
        SettingsActivity activity = open(false);
        click(activity, R.id.fourthButton);
        assertTrue(activity.findViewById(R.id.editText).isShown());
        ((EditText) activity.findViewById(R.id.editText)).setText("123456");
        click(activity, R.id.seventhButton);
        TextInputLayout input = activity.findViewById(R.id.inputLayout);
        // The server refuses this code, which it answers with 400.
        LocalServer.await(() -> input.getError() != null);
        assertEquals("Code Not Found!(400)", input.getError().toString());
        // The refusal is shown both as the input layout's error and as text under the top layout,
        // and the code field stays open so the user can retry.
        assertTrue(ScreenText.of(activity.findViewById(R.id.topLayout)).contains("Code Not Found!(400)\n"));
        assertTrue(activity.findViewById(R.id.editText).isShown());
    }

    @Test
    public void systemSettingsAndParentPasswordButtons() {
        SettingsActivity activity = open(false);
        click(activity, R.id.fifthButton);
        // The fifth button opens the system settings screen.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        click(activity, R.id.secondButton);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ParentSetupActivity.class.getName(), started.getComponent().getClassName());
        // The second button opens the parent setup with view type 2, unlike the type 3 launch that
        // fetches the password.
        assertEquals(2, started.getIntExtra("VIEW_TYPE", -1));
    }
}
