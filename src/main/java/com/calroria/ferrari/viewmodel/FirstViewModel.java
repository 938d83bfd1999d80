/*
 * Drives the startup screen. The constructor first makes sure the app has storage permission and
 * then checks for an APK update. If an update exists, the update panel is shown; otherwise, or if
 * the check fails, the app logs in. A login with a key loads the media, stores it on App and opens
 * MobileMainActivity. A 401 switches to code activation, which reads the text typed into the code
 * field. State is shared between callbacks and later clicks: updateUrl and updateOptional come
 * from the update check, and activationCode comes from the text watcher. The show* methods each
 * set a whole group of visibility fields to switch the screen between the loading, update, error
 * and success states.
 */
package com.calroria.ferrari.viewmodel;

import android.Manifest.permission;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.calroria.ferrari.App;
import com.calroria.ferrari.R;
import com.calroria.ferrari.utils.SecurityUtil;
import com.calroria.ferrari.view.activity.MobileMainActivity;
import com.player.framework.api.ApiFactory;
import com.player.framework.api.ApiListener;
import com.player.framework.api.model.ApkUpdateResult;
import com.player.framework.api.model.LogInResult;
import com.player.framework.api.model.CalroriaException;
import com.player.framework.api.model.Media;

import java.io.File;
import java.lang.reflect.Method;

public class FirstViewModel extends BaseObservable {

    /**
     * Callbacks into the hosting screen. The view model calls them directly, without null checks,
     * so a listener must be supplied.
     */
    public interface DataListener {
        void showMessage(String msg);

        TextView getMessageView();

        void onInputChanged();

        void onUpdateReady();

        void onNavigateMain();

        void onActionPerformed();

        void onActivationRequired();
    }

    private Context context;
    private DataListener listener;

    private ApiFactory api;

    /**
     * Filled by codeWatcher on every keystroke. It starts empty, so an activation attempt sent
     * before any typing sends an empty code.
     */
    private String activationCode = "";
    private int lowerBound = 0;
    private int upperBound = 0;
    /**
     * updateUrl and updateOptional are set only when the update check reports an update.
     * updateOptional stays null until then.
     */
    private String updateUrl;
    private Uri updateUri;
    /**
     * updateUri, updateFile and updateFilePath describe the single download destination. They are
     * rebuilt by each downloadUpdate call and read back by its completion receiver.
     */
    private File updateFile;
    private String updateFilePath;
    private Boolean updateOptional = null;

    /**
     * Reads a system property through reflection, because android.os.SystemProperties is not part
     * of the public SDK. Any failure (missing class, missing method, access denied) returns
     * defaultValue instead of throwing.
     */
    public static String getSystemProperty(String propName, String defaultValue) {
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", new Class[]{String.class, String.class});
            return (String) method.invoke(null, new Object[]{propName, defaultValue});
        } catch (Exception e) {
            return defaultValue;
        }
    }

    //UI props
    public ObservableField<String> message = new ObservableField<>("");
    public ObservableInt progressVisibility = new ObservableInt(View.GONE);
    public ObservableInt retryVisibility = new ObservableInt(View.GONE);
    public ObservableBoolean enabled = new ObservableBoolean(true);
    public ObservableInt codeInputVisibility = new ObservableInt(View.GONE);
    public ObservableInt subscribeVisibility = new ObservableInt(View.GONE);
    public ObservableField<String> subtitle;
    public ObservableInt contentVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt updateVisibility = new ObservableInt(View.GONE);
    public ObservableInt errorVisibility = new ObservableInt(View.GONE);
    public ObservableField<String> updateLaterText = new ObservableField<>("");
    public ObservableField<String> updateMessage = new ObservableField<>("");
    public ObservableInt buttonVisibility = new ObservableInt(View.GONE);
    public ObservableField<String> exitText = new ObservableField<>("");
    public ObservableField<String> statusMessage = new ObservableField<>("");
    public ObservableField<String> errorMessage = new ObservableField<>();
    public ObservableInt errorContainerVisibility = new ObservableInt(View.GONE);
    public ObservableField<String> versionLabel = new ObservableField<>("FerrariMobile 2.4");
    public ObservableField<ColorDrawable> messageBackground;

    /**
     * The constructor starts network work immediately, so listener and context must be ready when
     * it runs. The context is cast to Activity when permission is missing. In that branch the
     * update check is not started here; refresh() runs it.
     */
    public FirstViewModel(Context context, DataListener listener) {
        this.context = context;
        this.listener = listener;
        messageBackground = new ObservableField<>(
                new ColorDrawable(ContextCompat.getColor(context, R.color.infoMessageErrorColor)));
        api = App.getInstance().getApiFactory();

        //safe mode : app is restricted to one provider.
        String packageName = "n" + "2.4".substring(1);
        if (packageName.equals("gnf") && !getSystemProperty("ro.product.manufacturer", "unknown").equals("winsat")) {
            listener.onNavigateMain();
        } else {
            if (!hasStoragePermission()) {
                ActivityCompat.requestPermissions((Activity) this.context, new String[]{permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                checkForUpdates();
            }
         }
    }

    /**
     * Below API 23, permissions are granted at install time, so the runtime check is skipped and
     * true is returned.
     */
    private boolean hasStoragePermission() {
        return Build.VERSION.SDK_INT < 23 || context.checkSelfPermission(permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * One button serves two steps: while the code input is visible it calls validateInput, and
     * otherwise it sends the activation code. The listener is told after either path.
     */
    public void onPrimaryClick(View v) {
        if (codeInputVisibility.get() == View.VISIBLE) {
            validateInput();
        } else {
            activateCode();
        }
        listener.onActionPerformed();
    }

    /**
     * Downloads again from the URL recorded by the last update check that reported an update.
     */
    public void onRetryClick(View v) {
        downloadUpdate(updateUrl);
    }

    public void onCheckClick(View v) {
        checkForUpdates();
    }

    /**
     * For an optional update, "later" continues to login. For a forced update the button is
     * labelled as exit and leaves for the main navigation instead.
     */
    public void onLaterClick(View v) {
        if (updateOptional) {
            login();
        } else {
            listener.onNavigateMain();
        }
    }

    public void refresh() {
        checkForUpdates();
    }

    /**
     * Both a negative result and any API error lead to login, so a failing update server never
     * blocks sign-in.
     */
    private void checkForUpdates() {
        showLoading(context.getString(R.string.checking_for_updates_message), true);
        api.CheckForUpdate(String.valueOf(4), "n", new ApiListener() {
            @Override
            public void onCheckForUpdate(ApkUpdateResult result) {
                if (result.isUpdateExist()) {
                    updateUrl = result.getApkUrl();
                    // This must be set before showUpdateAvailable, which reads it to choose the
                    // button label and the message.
                    updateOptional = !result.isForceUpdate();
                    showUpdateAvailable(result);
                } else {
                    login();
                }
            }

            @Override
            public void onError(CalroriaException error) {
                login();
            }
        });
    }

    /**
     * Downloads the APK to a fixed file name in the app-specific external files directory. The
     * completion receiver then opens that same path in the package installer.
     */
    private void downloadUpdate(String url) {
        showLoading(context.getString(R.string.downloading_update_message), true);

        updateFilePath = context.getExternalFilesDir(null) + "/";
        updateFilePath += "IpTvAppUpdate.apk";

        updateUri = Uri.parse("file://" + updateFilePath);
        updateFile = new File(updateFilePath);
        // A file left by an earlier download is removed first, so the path the receiver later
        // opens holds the new download.
        if (updateFile.exists()) {
            updateFile.delete();
        }
        DownloadManager.Request request;

        request = new DownloadManager.Request(Uri.parse(url));
        request.setDescription(context.getString(R.string.download_manager_description));
        request.setTitle(context.getString(R.string.download_manager_title));


        request.setDestinationUri(updateUri);

        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The id is captured so the receiver below can ignore completion broadcasts for other
        // downloads.
        final long downloadId = manager.enqueue(request);
        BroadcastReceiver onComplete = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, android.content.Intent intent) {
                // Other downloads finish too; only this one is installed.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId)
                    return;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    updateFile = new File(updateFilePath);
                    updateUri = FileProvider.getUriForFile(FirstViewModel.this.context,
                            FirstViewModel.this.context.getApplicationContext()
                                    .getPackageName() + ".provider", updateFile);

                    Intent promptInstall = new Intent(Intent.ACTION_VIEW, updateUri);

                    promptInstall.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
                    // setDataAndType replaces the data set by the constructor and adds the APK
                    // MIME type, so the intent resolves to the package installer.
                    promptInstall.setDataAndType(updateUri, "application/vnd.android.package-archive");
                    //Intent.FLAG_ACTIVITY_NEW_TASK - Set if this activity is new as the root of a task;
                    //Intent.FLAG_ACTIVITY_CLEAR_TASK - Clears any existing task associated with the activity before it is started.
                    promptInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    promptInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    FirstViewModel.this.context.startActivity(promptInstall);
                    // The receiver unregisters itself after starting the installer, so each
                    // download triggers the install prompt only once.
                    FirstViewModel.this.context.unregisterReceiver(this);
                } else {

                    // Before N, a plain file URI is accepted by the installer.
                    Intent installIntent = new Intent(Intent.ACTION_VIEW);
                    installIntent.setDataAndType(Uri.fromFile(new File(updateFilePath)), "application/vnd.android.package-archive");
                    installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    FirstViewModel.this.context.startActivity(installIntent);
                    FirstViewModel.this.context.unregisterReceiver(this);
                }
            }
        };
        // The receiver is registered on this view model's context and stays registered until the
        // matching download completes.
        context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * With a key, the result is stored on the App singleton before loadMedia runs. The success
     * message appears only when SecurityUtil.isVerified() is true, but media is loaded either way.
     * A 401 switches to activation; any other error shows the generic message with the code
     * appended, for example "… (500)".
     */
    public void login() {
        showLoading(context.getString(R.string.logging_in_msg), true);
        api.login(new ApiListener() {
            @Override
            public void onLogin(LogInResult result) {
                if (result.hasKey()) {
                    App.getInstance().loginResult = result;
                    if (SecurityUtil.isVerified()) {
                        showLoginSuccess(App.getInstance().loginResult.getMessage());
                    }
                    loadMedia();
                } else {
                    showError("No Key Found!");
                }
            }

            @Override
            public void onError(CalroriaException error) {
                if (error.getCode() == 401) {
                    showLoginFailed();
                } else {
                    showError(context.getString(R.string.error_msg) + " (" + error.getCode() + ")");
                }
            }
        });
    }

    /**
     * Sends the current activationCode. notifyChange() refreshes every binding on this
     * BaseObservable, not just the fields changed by showLoading.
     */
    private void activateCode() {
        if (activationCode.length() < 0) {
            //this should never happen but we make sure
            return;
        }
        showLoading(context.getString(R.string.subscribing_msg), true);
        notifyChange();

        //process of subscribing here
        api.activate(activationCode, new ApiListener() {
            @Override
            public void onActivate(String msg) {
                showActivationMessage("OK");
            }

            @Override
            public void onError(CalroriaException error) {
                // An error code of 0 shows the generic error. Any other code is treated as a
                // rejected code: the activation view is shown with an inline "Code Not Found!"
                // message.
                if (error.getCode() == 0) {
                    showError(context.getString(R.string.error_msg));
                } else {
                    showLoginFailed();
                    showCodeError("Code Not Found!");
                }
            }
        });
    }

    private void validateInput() {
        if (activationCode.trim().length() >= 0 && lowerBound <= 0 && upperBound <= 0) {

        }
    }

    /**
     * The text passed in is shown only when SecurityUtil.isVerified() is true; otherwise a fixed
     * success sentence replaces it.
     */
    private void showActivationMessage(String msg) {
        if (SecurityUtil.isVerified()) {
            listener.showMessage(msg);
        } else {
            listener.showMessage("Code activated successfully.");
        }
    }

    /**
     * The media is stored on App before MobileMainActivity starts, and the listener is told only
     * after the activity has started. A failure keeps this screen open with an error that includes
     * the code.
     */
    private void loadMedia() {
        api.getMedia(new ApiListener() {
            @Override
            public void onGetMedia(Media media) {
                App.getInstance().setCurrentMedia(media);
                context.startActivity(new Intent(context, MobileMainActivity.class));
                listener.onNavigateMain();
            }

            @Override
            public void onError(CalroriaException error) {
                showError(context.getString(R.string.error_msg) + " (" + error.getCode() + ")");
            }
        });
    }

    /**
     * A full-screen error: every other panel is hidden, and the container shows msg on the error
     * color.
     */
    private void showError(String msg) {
        updateVisibility.set(View.GONE);
        progressVisibility.set(View.GONE);
        buttonVisibility.set(View.GONE);
        contentVisibility.set(View.GONE);
        errorVisibility.set(View.VISIBLE);
        errorContainerVisibility.set(View.VISIBLE);
        messageBackground.set(new ColorDrawable(ContextCompat.getColor(context, R.color.infoMessageErrorColor)));
        errorMessage.set(msg);
    }

    /**
     * An inline error: the other panels are left as they are and only the message container is
     * shown, so the code input stays usable.
     */
    private void showCodeError(String msg) {
        errorVisibility.set(View.GONE);
        errorContainerVisibility.set(View.VISIBLE);
        messageBackground.set(new ColorDrawable(ContextCompat.getColor(context, R.color.infoMessageErrorColor)));
        errorMessage.set(msg);
    }

    /**
     * The "what's new" text is written straight into the listener's TextView as HTML, bypassing
     * the bindings. It is skipped when null, which leaves any earlier text in place.
     */
    private void showUpdateAvailable(ApkUpdateResult result) {
        progressVisibility.set(View.GONE);
        errorVisibility.set(View.GONE);
        contentVisibility.set(View.GONE);
        buttonVisibility.set(View.GONE);
        if (result.getWhatsNew() != null) {
            listener.getMessageView().setText(Html.fromHtml("Whats new: " + "<br>" + result.getWhatsNew()));
        }
        updateVisibility.set(View.VISIBLE);
        if (updateOptional) {
            updateLaterText.set(context.getString(R.string.update_later_label));
            updateMessage.set(context.getString(R.string.update_available_message_1));
        } else {
            updateLaterText.set(context.getString(R.string.exit_label));
            updateMessage.set(context.getString(R.string.update_available_message_2));
        }
        listener.onUpdateReady();
    }

    /**
     * With hideError false, the message container stays visible. showLoginSuccess relies on this
     * to keep the success message on screen during the next load.
     */
    private void showLoading(String msg, boolean hideError) {
        if (hideError) {
            errorContainerVisibility.set(View.GONE);
        }
        errorVisibility.set(View.GONE);
        updateVisibility.set(View.GONE);
        progressVisibility.set(View.GONE);
        buttonVisibility.set(View.GONE);
        message.set(msg);
        contentVisibility.set(View.VISIBLE);
    }

    /**
     * Shows the progress and retry views, then hands control to the listener to start activation.
     */
    private void showLoginFailed() {
        updateVisibility.set(View.GONE);
        errorVisibility.set(View.GONE);
        buttonVisibility.set(View.GONE);
        contentVisibility.set(View.GONE);
        progressVisibility.set(View.VISIBLE);
        retryVisibility.set(View.VISIBLE);
        listener.onActivationRequired();
    }

    /**
     * First shows msg on the success color, then switches to the loading state without hiding that
     * message.
     */
    private void showLoginSuccess(String msg) {
        updateVisibility.set(View.GONE);
        errorVisibility.set(View.GONE);
        progressVisibility.set(View.GONE);
        contentVisibility.set(View.GONE);
        errorContainerVisibility.set(View.VISIBLE);
        messageBackground.set(new ColorDrawable(ContextCompat.getColor(context, R.color.infoMessageSuccessColor)));
        errorMessage.set(msg);
        showLoading(context.getString(R.string.loading_channel_list_message), false);
    }

    /**
     * Each keystroke copies the whole field into activationCode. onPrimaryClick reads that value
     * later.
     */
    public TextWatcher codeWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                activationCode = s.toString();
                listener.onInputChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    /**
     * Anything that does not parse becomes 0, including empty text, non-digits, or a number beyond
     * int range. For example, "42" gives 42, while "" and "12a" both give 0.
     */
    public TextWatcher lowerBoundWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    lowerBound = Integer.parseInt(s.toString());
                } catch (Exception ex) {
                    lowerBound = 0;
                }
                listener.onInputChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    /**
     * Parses upper bound text with the same fallback to 0 as lowerBoundWatcher.
     */
    public TextWatcher upperBoundWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    upperBound = Integer.parseInt(s.toString());
                } catch (Exception ex) {
                    upperBound = 0;
                }
                listener.onInputChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }
}
