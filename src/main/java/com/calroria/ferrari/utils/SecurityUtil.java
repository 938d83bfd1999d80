/*
 * Both checks read the login result held on the application instance again on every call, so they
 * change as soon as a new login answer is stored there.
 */
package com.calroria.ferrari.utils;

import com.calroria.ferrari.App;
import com.player.framework.api.model.LogInResult;

/**
 * Login state checks. The device counts as verified only once the server's login answer held a
 * key; nothing else makes it so.
 */
public class SecurityUtil {

    public static boolean isVerified() {
        LogInResult result = App.getInstance().loginResult;
        return result != null && result.hasKey();
    }

    /**
     * Whether the code-entry button shows: while the device is not verified.
     */
    public static boolean a() {
        return !isVerified();
    }
}
