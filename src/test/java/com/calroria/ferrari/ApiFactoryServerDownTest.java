/*
 * Runs under Robolectric and reuses ApiFactoryTest's send helper and Recorder. Unlike that class
 * it declares no LocalServer rule, so the request finds nothing listening.
 */
package com.calroria.ferrari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;
import java.util.Arrays;

/**
 * With no server listening on App's server URL, a request ends in onError with CalroriaException's
 * code for a network failure (0) and then onComplete.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiFactoryServerDownTest {

    @Test
    public void serverDownGivesNetworkError() {
        // send still asserts that the request was accepted; the failure arrives later through the
        // listener.
        ApiFactoryTest.Recorder r = ApiFactoryTest.send(l -> App.getInstance().getApiFactory().getMedia(l));
        assertEquals(Arrays.asList("error 0", "complete"), r.events);
        // The wrapped cause shows that the error came from the refused connection itself, not from
        // an HTTP status.
        assertTrue(r.error.getThrowable() instanceof ConnectException);
    }
}
