/*
 * Runs the update check against a backend serving a data folder this class owns, so each test can
 * write its own updates.json. startWithLatest writes the file, starts FirstActivity through
 * FirstActivityTest.start and waits for the update panel's third button. The tests then cover the
 * optional path (later, then login), the forced path (exit only) and the download path. The
 * download path queues a DownloadManager request and, on the completion broadcast, starts the
 * package installer.
 */
package com.calroria.ferrari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.calroria.ferrari.view.activity.FirstActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.server.BackendServer;

/**
 * The update check against the local server run on a data folder of the test's own, whose
 * updates.json names a newer version of client "n" than the 4 the app sends.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstActivityUpdateTest {
    /**
     * The temporary folder is the backend's data root and is deleted after the class.
     */
    @ClassRule
    public static TemporaryFolder data = new TemporaryFolder();
    /**
     * Started by hand rather than through LocalServer, because this server needs the data folder.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 18080, the same one LocalServer uses, so the app's server URL reaches this server
        // during these tests.
        server = BackendServer.start(18080, data.getRoot());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static FirstActivity startWithLatest(String version, boolean force) throws IOException {
        // Writes the file before the screen starts. For example, version "5" and force false give
        // {"n": {"version": "5", "forceUpdate": false, "whatsNew": "A better guide"}}.
        Files.write(new File(data.getRoot(), "updates.json").toPath(), ("{\"n\": {\"version\": \"" + version
                + "\", \"forceUpdate\": " + force + ", \"whatsNew\": \"A better guide\"}}").getBytes(StandardCharsets.UTF_8));
        FirstActivity activity = FirstActivityTest.start();
        // The third button showing marks the update panel as up.
        LocalServer.await(() -> activity.findViewById(R.id.thirdButton).isShown());
        return activity;
    }

    private static String text(FirstActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void optionalUpdateLaterLeadsToLogin() throws IOException {
        FirstActivity activity = startWithLatest("5", false);
        // An optional update uses the first message text, the whatsNew text appears in the fourth
        // text view, and the third button reads as "later".
        assertEquals(activity.getString(R.string.update_available_message_1), text(activity, R.id.thirdTextView));
        assertTrue(text(activity, R.id.fourthTextView).contains("A better guide"));
        assertEquals(activity.getString(R.string.update_later_label), text(activity, R.id.thirdButton));
        // Focus goes to the fourth button, the one forcedUpdateOffersOnlyExit never presses.
        assertTrue(activity.findViewById(R.id.fourthButton).hasFocus());

        // Later moves on to the login, so the code field appears and the update buttons are
        // hidden.
        activity.findViewById(R.id.thirdButton).performClick();
        LocalServer.await(() -> activity.findViewById(R.id.secondEditText).isShown());
        assertFalse(activity.findViewById(R.id.thirdButton).isShown());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void forcedUpdateOffersOnlyExit() throws IOException {
        FirstActivity activity = startWithLatest("5", true);
        assertEquals(activity.getString(R.string.update_available_message_2), text(activity, R.id.thirdTextView));
        assertEquals(activity.getString(R.string.exit_label), text(activity, R.id.thirdButton));

        // With forceUpdate true the third button exits: the screen finishes.
        activity.findViewById(R.id.thirdButton).performClick();
        assertTrue(activity.isFinishing());
        // Finishing starts nothing else.
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    @Test
    public void downloadedUpdateIsOfferedForInstall() throws IOException {
        // "4.1" is newer than the 4 the app sends.
        FirstActivity activity = startWithLatest("4.1", false);
        // The fourth button starts the download.
        activity.findViewById(R.id.fourthButton).performClick();

        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor download = manager.query(new DownloadManager.Query());
        // Exactly one download is queued.
        assertEquals(1, download.getCount());
        download.moveToFirst();
        // The download URL is the server base URL plus apk/n-<version>.apk, here apk/n-4.1.apk.
        assertEquals(server.getBaseUrl() + "apk/n-4.1.apk", download.getString(download.getColumnIndex(DownloadManager.COLUMN_URI)));
        File file = new File(activity.getExternalFilesDir(null), "IpTvAppUpdate.apk");
        // Only the paths are compared, so the destination must be IpTvAppUpdate.apk in the app's
        // external files folder whatever form the stored URI takes.
        assertEquals(Uri.fromFile(file).getPath(), Uri.parse(download.getString(download.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).getPath());
        // Nothing is started until the download completes.
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());

        long id = download.getLong(download.getColumnIndex(DownloadManager.COLUMN_ID));
        // Robolectric's DownloadManager does not finish downloads, so completion is simulated with
        // the system broadcast carrying the queued id.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Idling the main looper delivers the broadcast to the screen's receiver, which then
        // starts the installer.
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is offered through a content URI under the app's provider authority and
        // external_files path, not as a file URI.
        assertEquals("content://com.calroria.ferrari.provider/external_files/IpTvAppUpdate.apk", install.getData().toString());
        // The read grant lets the installer open that content URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
