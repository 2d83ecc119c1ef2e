/*
 * Checks the app's update check against a local VersionServer that serves a one-line release list
 * and an apk file from a temporary folder. In every test serve() runs before launch(), so the
 * server URL property is already set when the orders screen starts, and launch() then pumps the
 * main looper so the start-up check can finish. The cases cover a newer release that opens the
 * download screen and hands the file to the installer, no newer release, an unlisted package or a
 * stopped server, and a missing file.
 */
package com.zenraria.merchantmatebump;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenraria.merchantmatebump.view.downloadapk.DownloadApkActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import versionserver.VersionServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    /**
     * Matched against the first field of each release line; a line for any other package brings no
     * update.
     */
    private static final String PACKAGE = "com.zenraria.merchantmatebump";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private VersionServer server;
    private Kitchen kitchen;
    /**
     * 20000 random bytes stand as the apk, so the file the installer receives can be compared byte
     * for byte.
     */
    private final byte[] apk = new byte[20000];

    /**
     * Stops whichever of the kitchen and the server a test left running; a test that stops the
     * server itself clears the field first.
     */
    @After
    public void close() {
        if (kitchen != null) {
            kitchen.close();
        }
        if (server != null) {
            server.stop();
        }
    }

    /** Serves a release list with one line, and points the app at the server. */
    private void serve(String release) throws Exception {
        // The fixed seed 7 gives the same bytes on every run.
        new Random(7).nextBytes(apk);
        Files.write(folder.getRoot().toPath().resolve("app.apk"), apk);
        File list = folder.newFile("releases.txt");
        // In the lines used here, a second field of 2 counts as newer and 1 does not, the third
        // becomes the version name shown on screen, and the last names the file served from the
        // folder.
        Files.write(list.toPath(), (release + "\n").getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the server take a free port, which port() then reports for the URL.
        server = VersionServer.start(list, 0);
        System.setProperty("version.server.url", "http://localhost:" + server.port() + "/");
    }

    private void launch() {
        kitchen = new Kitchen();
        // One second of looper time lets the start-up update check run to completion.
        Kitchen.pump(1000);
    }

    @Test
    public void aNewerReleaseAtStartOpensTheDownloadScreenWhichHandsTheApkToTheInstaller() throws Exception {
        serve(PACKAGE + " 2 1.1 app.apk");
        launch();
        ActivityController<DownloadApkActivity> screen = Kitchen.launchStarted(DownloadApkActivity.class);
        Intent download = screen.get().getIntent();
        // The download URL is the server root, then "apk/", then the package name.
        assertEquals("http://localhost:" + server.port() + "/apk/" + PACKAGE, download.getStringExtra("download_apk_url"));
        assertEquals("1.1", download.getStringExtra("download_apk_new_version"));
        assertEquals("New version 1.1", ((TextView) screen.get().findViewById(R.id.txt_new_version)).getText().toString());
        // Polls in 50 ms steps, up to 100 steps or 5 seconds of looper time, until the screen
        // finishes after its download.
        for (int i = 0; i < 100 && !screen.get().isFinishing(); i++) {
            Kitchen.pump(50);
        }
        assertTrue(screen.get().isFinishing());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install.getData())) {
            // One spare byte makes an overlong stream show up: reading stops at end of stream, and
            // n would exceed apk.length if extra bytes arrived.
            byte[] handed = new byte[apk.length + 1];
            int n = 0;
            for (int r; (r = in.read(handed, n, handed.length - n)) > 0; ) {
                n += r;
            }
            assertEquals(apk.length, n);
            assertArrayEquals(apk, java.util.Arrays.copyOf(handed, n));
        }
        screen.pause().stop().destroy();
    }

    @Test
    public void theMenuCheckSaysNoUpdateWhenNoNewerReleaseIsListed() throws Exception {
        serve(PACKAGE + " 1 1.0 app.apk");
        launch();
        // The start-up check alone must not show the no-update toast; only the menu check
        // announces it.
        assertFalse("No Update Available".equals(ShadowToast.getTextOfLatestToast()));
        // Menu item 5 starts the update check by hand.
        kitchen.menu(5);
        Kitchen.pump(1000);
        assertEquals("No Update Available", ShadowToast.getTextOfLatestToast());
        // A null here means no download screen was started.
        assertNull(Kitchen.nextStarted(DownloadApkActivity.class));
    }

    @Test
    public void anUnlistedPackageOrAServerThatIsDownChangesNothing() throws Exception {
        // A release listed only for another package counts as no match: no download screen and no
        // toast.
        serve("com.example.other 9 9.0 app.apk");
        launch();
        kitchen.menu(5);
        Kitchen.pump(1000);
        assertNull(Kitchen.nextStarted(DownloadApkActivity.class));
        assertFalse("No Update Available".equals(ShadowToast.getTextOfLatestToast()));

        // With the server stopped, the next check cannot connect; the screen must neither start a
        // download nor finish.
        server.stop();
        server = null;
        kitchen.menu(5);
        Kitchen.pump(1000);
        assertNull(Kitchen.nextStarted(DownloadApkActivity.class));
        assertFalse(kitchen.activity().isFinishing());
    }

    @Test
    public void aFailedDownloadShowsWhyAndOpensNoInstaller() throws Exception {
        // missing.apk is not in the folder, so the download is answered with HTTP 404.
        serve(PACKAGE + " 2 1.1 missing.apk");
        launch();
        ActivityController<DownloadApkActivity> screen = Kitchen.launchStarted(DownloadApkActivity.class);
        TextView status = screen.get().findViewById(R.id.txt_download_status);
        // Polls in 50 ms steps, up to 5 seconds of looper time, until the status reports the
        // failure.
        for (int i = 0; i < 100 && !status.getText().toString().startsWith("Download failed"); i++) {
            Kitchen.pump(50);
        }
        assertTrue(status.getText().toString(), status.getText().toString().startsWith("Download failed: HTTP 404"));
        assertFalse(screen.get().isFinishing());
        // The progress bar is hidden once the download has failed.
        assertEquals(View.GONE, screen.get().findViewById(R.id.progress_download).getVisibility());
        // Drains every started intent; none may be the installer's view action.
        for (Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); started != null;
             started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            assertFalse(started.toString(), Intent.ACTION_VIEW.equals(started.getAction()));
        }
        screen.pause().stop().destroy();
    }
}
