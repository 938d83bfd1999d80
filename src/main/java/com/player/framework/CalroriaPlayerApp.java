/*
 * Application subclass that keeps a static instance, a lazily built API factory and the media
 * currently selected. onCreate stores the instance and applies the saved language as the locale.
 * getApiFactory builds the factory once from server settings, three device MAC addresses and the
 * language; later calls only update the builder's language. getInstance returns null until
 * onCreate has run.
 */
package com.player.framework;

import android.app.Application;
import android.os.Process;

import com.player.framework.api.ApiBuilder;
import com.player.framework.api.ApiFactory;
import com.player.framework.api.model.LogInResult;
import com.player.framework.api.model.Media;
import com.player.framework.helper.DataHelper;
import com.player.framework.helper.DeviceHelper;

import java.util.ArrayList;

public class CalroriaPlayerApp extends Application {

    private static CalroriaPlayerApp instance;
    private ApiFactory apiFactory;
    private Media currentMedia;
    public LogInResult loginResult;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The locale is set at process start so resources load in the saved language.
        DeviceHelper.setLocale(this, DataHelper.getLanguage(this));
    }

    public static final CalroriaPlayerApp getInstance(){
        return instance;
    }

    public ApiFactory getApiFactory(){
        String language = DataHelper.getLanguage(instance);
        if (apiFactory == null){
            ArrayList<String> macs = DeviceHelper.getMacAddresses();
            // Reads the first three entries, so getMacAddresses must return at least three or get
            // throws IndexOutOfBoundsException.
            String mac1 = macs.get(0);
            String mac2 = macs.get(1);
            String mac3 = macs.get(2);
            apiFactory = new ApiBuilder()
                    .serverUrl(getServerUrl())
                    .apiVer(2)
                    .apiClient(getApiClient())
                    .serial(getSerial())
                    .language(language)
                    .mac1(mac1)
                    .mac2(mac2)
                    .mac3(mac3)
                    .stalkerMac(getStalkerMac())
                    .build();
        }
        else {
            // Only the language is refreshed on an existing factory; the other values keep what
            // they had when it was built.
            apiFactory.getBuilder().setLanguage(language);
        }
        return apiFactory;
    }

    public String getServerUrl(){
        return "";
    }

    public String getSerial(){
        return "";
    }

    public String getApiClient(){
        return "";
    }

    public String getStalkerMac(){
        return "";
    }

    public final void setCurrentMedia(Media media){
        this.currentMedia = media;
    }

    public final Media getCurrentMedia(){
        return this.currentMedia;
    }

    /**
     * Kills the current process at once, skipping any activity or application teardown callbacks.
     */
    public static final void killApp(){
        Process.killProcess(Process.myPid());
    }
}
