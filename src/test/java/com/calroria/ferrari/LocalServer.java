/*
 * A JUnit rule that starts the stub backend before a test class and stops it after. Its two static
 * helpers are shared by all the screen tests. loadMedia fetches the catalogue through App's API
 * factory and sets it as the current media. await repeatedly idles the paused main looper until a
 * condition holds, since the server's answers are posted there. Every wait for server data
 * therefore goes through await.
 */
package com.calroria.ferrari;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.player.framework.api.ApiListener;
import com.player.framework.api.model.Media;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import stubs.server.BackendServer;

/**
 * Test helper: runs the local backend (stubs/) on the port App's server_url names, and waits for
 * its answers, which Retrofit delivers through the paused main looper.
 */
public class LocalServer extends ExternalResource {
    /**
     * One backend per rule instance, created in before and stopped in after.
     */
    private BackendServer server;

    @Override
    protected void before() throws Throwable {
        // Port 18080 must match the port in App's server URL, or the app's requests reach no
        // server.
        server = BackendServer.start(18080);
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** As after a login: fetches the catalogue through App's factory and makes it the current media. */
    public static Media loadMedia() {
        // Cleared first so the wait below ends on this fetch's answer, not on media left from an
        // earlier test.
        App.getInstance().setCurrentMedia(null);
        App.getInstance().getApiFactory().getMedia(new ApiListener() {
            @Override
            public void onGetMedia(Media media) {
                App.getInstance().setCurrentMedia(media);
            }
        });
        // The listener runs only when the main looper is idled, so waiting here is what delivers
        // the answer.
        await(() -> App.getInstance().getCurrentMedia() != null);
        return App.getInstance().getCurrentMedia();
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void await(BooleanSupplier condition) {
        // A ten-second deadline; at about 20 ms per pass that is roughly 500 tries before the
        // assertion fails.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // Checked before idling, so a condition already true passes even after the deadline,
            // and a false one fails only once time is up.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs callbacks the network threads have posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The pause gives background threads time to answer before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A last idle after the condition holds runs work queued behind the event that satisfied
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
