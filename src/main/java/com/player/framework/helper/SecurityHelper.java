/*
 * Stateless helper with one static hook that takes a v1 LiveStream; it is called on the class,
 * never on an instance.
 */
package com.player.framework.helper;

import com.player.framework.api.v1.model.LiveStream;

public class SecurityHelper {

    /**
     * Called by the v1 LiveStream when it is built and when its lock state changes. It returns
     * nothing and no caller acts on it, so it leaves the stream as it is.
     */
    public static void checkStream(LiveStream stream) {
    }
}
