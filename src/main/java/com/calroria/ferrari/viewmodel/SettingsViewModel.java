/*
 * Drives a settings screen with three panels (activation, language and general settings) by
 * switching visibility fields, and talks to the screen through DataListener. The constructor picks
 * the first panel from languageMode, reads the stored start-on-boot flag and tells the listener.
 * Activation sends the listener's code through the app's API factory and shows either a message,
 * an inline error or a general error, each error hidden again after three seconds. Saving writes
 * the chosen language and ends the screen through the listener.
 */
package com.calroria.ferrari.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.calroria.ferrari.App;
import com.calroria.ferrari.R;
import com.calroria.ferrari.utils.SecurityUtil;
import com.player.framework.api.ApiFactory;
import com.player.framework.api.ApiListener;
import com.player.framework.api.model.CalroriaException;
import com.player.framework.helper.DataHelper;

public class SettingsViewModel extends BaseObservable {

    public ObservableInt progressVisibility;
    public ObservableInt messageVisibility;
    public ObservableInt languageVisibility;
    public ObservableInt settingsVisibility;
    public ObservableInt activationVisibility;
    public ObservableInt errorVisibility;
    public ObservableInt securityVisibility;
    public ObservableField<String> messageText;
    public ObservableField<String> errorText;
    public ObservableField<String> startOnBootText;
    public ObservableField<String> title;
    public ObservableField<String> version;
    public ObservableField<ColorDrawable> messageBackground;

    private String codeText = "";
    private ApiFactory apiFactory;
    private Context context;
    private DataListener listener;
    private boolean changeLanguageMode;

    private boolean startOnBoot;
    private SharedPreferences preferences;

    /**
     * The listener is called from inside the constructor, so it must be ready to take
     * onLanguageRequested and onStartupChanged before this returns.
     */
    public SettingsViewModel(Context context, DataListener listener, boolean languageMode) {
        this.context = context;
        this.listener = listener;
        progressVisibility = new ObservableInt(View.VISIBLE);
        messageVisibility = new ObservableInt(View.GONE);
        messageText = new ObservableField<>("");
        errorText = new ObservableField<>();
        startOnBootText = new ObservableField<>("");
        preferences  = PreferenceManager.getDefaultSharedPreferences(context);
        errorVisibility = new ObservableInt(View.GONE);
        title = new ObservableField<>(context.getString(R.string.settings_label));
        version = new ObservableField<>("FerrariMobile 2.4");
        messageBackground = new ObservableField<>(new ColorDrawable(ContextCompat.getColor(context, R.color.infoMessageErrorColor)));
        changeLanguageMode = languageMode;
        if (changeLanguageMode) {
            settingsVisibility = new ObservableInt(View.GONE);
            activationVisibility = new ObservableInt(View.GONE);
            languageVisibility = new ObservableInt(View.VISIBLE);
            // Replacing the title object is done only here; every later panel switch uses
            // title.set so existing bindings see the change.
            title = new ObservableField<>(context.getString(R.string.change_language_label));
            listener.onLanguageRequested();
        }
        else {
            settingsVisibility = new ObservableInt(View.GONE);
            languageVisibility = new ObservableInt(View.GONE);
            activationVisibility = new ObservableInt(View.VISIBLE);
        }
        securityVisibility = new ObservableInt(View.VISIBLE);
        if(!SecurityUtil.a()){
            securityVisibility.set(View.GONE);
        }
        // The stored flag defaults to false when never written, so the text reads "no" on a first
        // run.
        startOnBoot = preferences.getBoolean( "startOnBoot", false);
        if (startOnBoot) {
            startOnBootText.set(context.getString(R.string.start_on_boot, context.getString(R.string.yes_label)));
        }
        else {
            startOnBootText.set(context.getString(R.string.start_on_boot, context.getString(R.string.no_label)));
        }
        listener.onStartupChanged();
        apiFactory = App.getInstance().getApiFactory();
    }

    /**
     * activateCode only starts the request, so onActivated runs before the server has answered.
     */
    public void onActivateClick(View view){
        activateCode();
        listener.onActivated();
    }

    public void onSettingsClick(View view){
        context.startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    public void onStartOnBootClick(View view){
        // The flag is read again from preferences rather than from the field, then flipped: a
        // stored true shows "no" and writes false.
        startOnBoot = preferences.getBoolean( "startOnBoot", false);
        if (startOnBoot) {
            startOnBootText.set(context.getString(R.string.start_on_boot, context.getString(R.string.no_label)));
            preferences.edit().putBoolean("startOnBoot", false).apply();
        }
        else {
            startOnBootText.set(context.getString(R.string.start_on_boot, context.getString(R.string.yes_label)));
            preferences.edit().putBoolean("startOnBoot", true).apply();
        }
    }

    public void onBackClick(View view){
        activationVisibility.set(View.GONE);
        languageVisibility.set(View.GONE);
        settingsVisibility.set(View.VISIBLE);
        title.set(context.getString(R.string.settings_label));
        listener.onShowSettings();
        // notifyChange re-evaluates every binding.
        notifyChange();
    }

    /**
     * Like onBackClick but opens the language panel and asks the listener to load languages.
     */
    public void onChangeLanguageClick(View view){
        activationVisibility.set(View.GONE);
        settingsVisibility.set(View.GONE);
        languageVisibility.set(View.VISIBLE);
        title.set(context.getString(R.string.change_language_label));
        listener.onLanguageRequested();
        notifyChange();
    }

    public void onExitClick(View view){
        listener.onExit();
    }

    /**
     * The language comes from the listener's current selection; outside language mode the
     * activation panel is shown again before the screen is told to finish.
     */
    public void onSaveClick(View view){
        DataHelper.setLanguage(context, listener.getSelectedLanguageCode());
        if(!changeLanguageMode){
            settingsVisibility.set(View.GONE);
            languageVisibility.set(View.GONE);
            activationVisibility.set(View.VISIBLE);
            listener.onCodeRestored();
        }
        notifyChange();
        listener.onLanguageChanged(true);
        listener.onFinish();
    }

    /**
     * The subscribing message is shown at once, hiding any error and the progress view, while the
     * request runs.
     */
    private void activateCode(){
        showMessage(context.getString(R.string.subscribing_msg), true);
        notifyChange();
        App.getInstance().getApiFactory().activate(listener.getActivationCode(), new ApiListener() {
            @Override
            public void onActivate(String result) {
                listener.onShowMessage("Code activated successfully.");
            }

            @Override
            public void onError(CalroriaException e) {
                super.onError(e);
                // Any code other than 400 appends the number to the general error, so a 500 shows
                // the error text followed by " (500)"; a 400 brings back code entry with an inline
                // error instead.
                if (e.getCode() != 400) {
                    showErrorMessage(context.getString(R.string.error_msg) + " (" + e.getCode() + ")");
                }
                else {
                    showCodeEntry();
                    showInlineError("Code Not Found!(400)");
                    listener.onErrorShown("Code Not Found!(400)");
                }
            }
        });
    }

    /**
     * Unlike showInlineError, this also hides the progress and message views so only the error is
     * left.
     */
    private void showErrorMessage(String message){
        progressVisibility.set(View.GONE);
        messageVisibility.set(View.GONE);
        errorVisibility.set(View.VISIBLE);
        messageBackground.set(new ColorDrawable(ContextCompat.getColor(context, R.color.infoMessageErrorColor)));
        errorText.set(message);
        hideErrorDelayed();
    }

    private void showInlineError(String message){
        errorVisibility.set(View.VISIBLE);
        messageBackground.set(new ColorDrawable(ContextCompat.getColor(context, R.color.infoMessageErrorColor)));
        errorText.set(message);
        hideErrorDelayed();
    }

    /**
     * new Handler() uses the calling thread's Looper, so this must run on a thread that has one,
     * and the hide runs there after 3000 ms.
     */
    private void hideErrorDelayed() {
        Handler handler = new Handler();
        Runnable hideError = new Runnable() {
            public void run() {
                errorVisibility.set(View.GONE);
            }
        };
        handler.postDelayed(hideError, 3000);
    }

    /**
     * With hideError false an error already on screen stays visible beside the message.
     */
    private void showMessage(String message, boolean hideError){
        if (hideError)
            errorVisibility.set(View.GONE);
        progressVisibility.set(View.GONE);
        messageText.set(message);
        messageVisibility.set(View.VISIBLE);
    }

    /**
     * Hides the message and shows the progress view again, then tells the listener to show the
     * settings state.
     */
    private void showCodeEntry(){
        messageVisibility.set(View.GONE);
        progressVisibility.set(View.VISIBLE);
        listener.onShowSettings();
    }

    /**
     * Each change stores the full current text in codeText and notifies the listener; activation
     * itself takes its code from listener.getActivationCode().
     */
    public TextWatcher createCodeWatcher(){
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                codeText = s.toString();
                listener.onTextChanged2();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    /**
     * Implemented by the screen: it supplies the activation code and selected language, and
     * receives each panel switch, message, error and exit event.
     */
    public interface DataListener {
        String getActivationCode();

        void onExit();

        void onTextChanged2();

        void onActivated();

        void onLanguageChanged(boolean changed);

        void onShowSettings();

        void onLanguageRequested();

        void onStartupChanged();

        void onShowMessage(String message);

        void onErrorShown(String error);

        String getSelectedLanguageCode();

        void onCodeRestored();

        void onFinish();
    }

}
