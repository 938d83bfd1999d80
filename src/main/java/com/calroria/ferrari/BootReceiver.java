/*
 * Acts only on the boot-completed broadcast. The preference it reads defaults to false, so nothing
 * starts at boot until the user has switched the option on.
 */
package com.calroria.ferrari;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.calroria.ferrari.view.activity.FirstActivity;

/**
 * Starts the app at boot when the settings screen's "start on boot" choice (kept by
 * SettingsViewModel under "startOnBoot") is yes.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())
                && PreferenceManager.getDefaultSharedPreferences(context).getBoolean("startOnBoot", false)) {
            Intent start = new Intent(context, FirstActivity.class);
            // A receiver's context is not an activity, so the launch must open a new task or
            // startActivity fails.
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(start);
        }
    }
}
