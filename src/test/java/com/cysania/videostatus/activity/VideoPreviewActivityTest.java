/*
 * Robolectric tests of the preview screen against a local HTTP server started fresh for each test.
 * The server counts requests and serves a small zip for paths ending in .zip and a fixed body
 * otherwise. It answers 404 for paths under /missing and holds paths under /slow until the test
 * releases a semaphore permit, so a test can observe the screen mid-load. Tests seed
 * AppState.currentVideo before building the activity, or replace it before an action that reads it
 * again. They then poll the main looper until background work has posted its results.
 */
package com.cysania.videostatus.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cysania.videostatus.R;
import com.cysania.videostatus.data.AppState;
import com.cysania.videostatus.data.Video;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.k_2;
import com.google.android.gms.ads.s;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class VideoPreviewActivityTest {
    /**
     * Body of every non-zip response and of the zip's only entry, so tests can compare saved or
     * unpacked bytes against it.
     */
    private static final byte[] VIDEO = "not really an mp4".getBytes();
    /**
     * Starts with no permits, so each /slow request blocks until the test releases one.
     */
    private final Semaphore gate = new Semaphore(0);
    /**
     * Counts every request the server sees; tests use it to prove a cache hit or a skipped
     * download.
     */
    private final AtomicInteger requests = new AtomicInteger();
    private HttpServer server;
    private String base;

    @Before
    public void serve() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            // Unpacked into the app data folder, this entry becomes Love/clip.txt there, which is
            // where the Use Now test reads it.
            out.putNextEntry(new ZipEntry("Love/clip.txt"));
            out.write(VIDEO);
        }
        // Port 0 picks a free port, which is read back into base once the server starts.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            String path = exchange.getRequestURI().getPath();
            byte[] body = path.endsWith(".zip") ? zip.toByteArray() : VIDEO;
            if (path.startsWith("/slow")) {
                // This blocks the server's handler thread, not the test thread, and ignores
                // interrupts, so the request stays open until a permit arrives.
                gate.acquireUninterruptibly();
            }
            // The body length is sent even with a 404, so a failing request still gets a complete
            // response carrying an error code.
            exchange.sendResponseHeaders(path.startsWith("/missing") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        // Frees any handler still blocked on /slow before stopping; nine is more permits than any
        // test here leaves waiting.
        gate.release(9);
        server.stop(0);
    }

    private VideoPreviewActivity open(String link) {
        // The title is always Love and the zip is always base/Love.zip, so Use Now targets
        // getDataDir()/Love.
        AppState.currentVideo = new Video("Love", link, base + "/Love.zip");
        return Robolectric.buildActivity(VideoPreviewActivity.class).setup().get();
    }

    private static File saved(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "FunBox/" + name);
    }

    /**
     * Polls up to 100 times. Each round sleeps 50 ms of real time for background threads and then
     * drains the main looper to run the results they posted, so the wait is about 5 s at most. The
     * final assert fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void spinnerShowsOnlyWhileBufferingAndCacheServesAgain() throws Exception {
        VideoPreviewActivity activity = open(base + "/a.mp4");
        View spinner = activity.findViewById(R.id.progressBar_exoplayer);
        // The first load of a.mp4 is request one; the spinner hiding shows that it finished.
        waitFor(() -> spinner.getVisibility() == View.INVISIBLE);
        AppState.currentVideo = new Video("Love", base + "/slow.mp4", "");
        // initPlayer reads the current video again. slow.mp4 waits on the gate, so once the looper
        // is drained the spinner must be visible.
        activity.initPlayer();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // One permit lets the slow response finish, which is request two.
        gate.release();
        waitFor(() -> spinner.getVisibility() == View.INVISIBLE);
        // The gate now has no permits, so reloading slow.mp4 can only finish from the cache. The
        // count then stays at 2: a.mp4 plus one slow.mp4.
        activity.initPlayer();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> spinner.getVisibility() == View.INVISIBLE);
        assertEquals(2, requests.get());
    }

    @Test
    public void refusedConnectionOffersTryAgain() throws Exception {
        int port;
        // Binding port 0 and closing the socket again gives a port with nothing listening, so the
        // player's connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        VideoPreviewActivity activity = open("http://127.0.0.1:" + port + "/a.mp4");
        waitFor(() -> activity.tryAgainLayout.getVisibility() == View.VISIBLE);
        // The click alone must hide the retry layout and show the spinner, before any new load
        // result arrives.
        activity.tryAgainButton.performClick();
        assertEquals(View.GONE, activity.tryAgainLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar_exoplayer).getVisibility());
    }

    @Test
    public void closeFinishes() {
        // An empty link is enough where a test only needs the screen's buttons.
        VideoPreviewActivity activity = open("");
        activity.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void useNowDownloadsUnzipsAndOpensEditor() throws Exception {
        VideoPreviewActivity activity = open("");
        // Expected target: a folder named after the title inside the app data directory.
        File folder = new File(activity.getDataDir(), "Love");
        activity.findViewById(R.id.useNow).performClick();
        assertTrue(activity.downloadDialog.isShowing());
        // The editor starts only after the download and unzip finish in the background, so the
        // test polls for it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(folder.getAbsolutePath(), editor.getStringExtra("filepath"));
        assertEquals(new String(VIDEO), new String(Files.readAllBytes(new File(folder, "clip.txt").toPath())));
        // The downloaded zip must be removed once its contents are unpacked.
        assertFalse(new File(folder, "Love.zip").exists());
        assertFalse(activity.downloadDialog.isShowing());
    }

    @Test
    public void existingFolderOpensEditorWithoutDownload() {
        VideoPreviewActivity activity = open("");
        // A folder that already exists counts as prepared, so the server must receive no request
        // at all.
        new File(activity.getDataDir(), "Love").mkdirs();
        activity.findViewById(R.id.useNow).performClick();
        assertEquals(VideoEditorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, requests.get());
    }

    @Test
    public void useNowWithoutNetworkToasts() {
        VideoPreviewActivity activity = open("");
        // With no active network the screen must show this exact toast instead of starting a
        // download.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.useNow).performClick();
        assertEquals("Please Connect to Internet.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelDeletesFolderAndClosesDialog() {
        VideoPreviewActivity activity = open("");
        // slow.zip waits on the gate, so the download is still running when cancel is clicked.
        AppState.currentVideo = new Video("Love", "", base + "/slow.zip");
        File folder = new File(activity.getDataDir(), "Love");
        activity.findViewById(R.id.useNow).performClick();
        // The folder is created at click time, before any bytes arrive.
        assertTrue(folder.exists());
        activity.downloadDialog.findViewById(R.id.ll_cancel_download).performClick();
        // The effects of cancelling are posted, so the looper is drained before checking them.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(folder.exists());
        assertFalse(activity.downloadDialog.isShowing());
    }

    @Test
    public void downloadSavesOnceAndLeavesNoFileOnFailure() throws Exception {
        VideoPreviewActivity activity = open("");
        // missing.mp4 gets a 404, which must give a failure toast and leave no file under
        // Pictures/FunBox.
        AppState.currentVideo = new Video("Love", base + "/missing.mp4", "");
        activity.findViewById(R.id.download).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(saved("missing.mp4").exists());
        AppState.currentVideo = new Video("Love", base + "/clip.mp4", "");
        activity.findViewById(R.id.download).performClick();
        // The second toast is the saved message; the first was the failure.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(new String(VIDEO), new String(Files.readAllBytes(saved("clip.mp4").toPath())));
        // The third click must find the saved file and skip the server. The count stays at 2: one
        // 404 and one clip.mp4.
        activity.findViewById(R.id.download).performClick();
        assertEquals("Already Downloaded", ShadowToast.getTextOfLatestToast());
        assertEquals(2, requests.get());
    }

    @Test
    public void shareSavesAndOffersFile() throws Exception {
        VideoPreviewActivity activity = open("");
        AppState.currentVideo = new Video("Love", base + "/clip.mp4", "");
        activity.findViewById(R.id.share).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The started activity is a chooser, and the send intent it wraps is stored under
        // EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared Uri must point at the same Pictures/FunBox file that download writes.
        assertEquals(Uri.fromFile(saved("clip.mp4")), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(saved("clip.mp4").exists());
    }

    @Test
    public void adsFallBackAndNativeAdHidesMissingAssets() {
        VideoPreviewActivity activity = open("");
        // The Google banner stub always fails, so exactly one Audience Network banner takes its
        // place.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.fb_container)).getChildCount());
        // The dialog's native ad placeholder stays empty because no native ad ever loads here.
        assertEquals(0, ((ViewGroup) activity.downloadDialog.findViewById(R.id.fl_adplaceholder)).getChildCount());
        View layout = LayoutInflater.from(activity).inflate(R.layout.ad_creation, null);
        UnifiedNativeAdView adView = layout.findViewById(R.id.unified);
        // A hand-built ad in which only d, e and i return values. The null results from the others
        // must hide their asset views, as the asserts for the body and the icon check.
        activity.populateUnifiedAdView(new k_2() {
            public void a() {}
            public String b() { return null; }
            public String c() { return null; }
            public String d() { return "Install"; }
            public String e() { return "Headline"; }
            public b f() { return null; }
            public String h() { return null; }
            public Double i() { return 4.0; }
            public String j() { return null; }
            public s k() {
                return new s() {
                    public boolean a() { return false; }
                    public void b(s.a callbacks) {}
                };
            }
        }, adView);
        assertEquals("Headline", ((TextView) adView.findViewById(R.id.ad_headline)).getText().toString());
        // The body is hidden as INVISIBLE, which keeps its space, while the icon is GONE.
        assertEquals(View.INVISIBLE, adView.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.GONE, adView.findViewById(R.id.ad_app_icon).getVisibility());
    }
}
