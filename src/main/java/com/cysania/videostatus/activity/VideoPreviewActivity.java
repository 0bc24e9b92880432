/*
 * Shows a preview of the video held in AppState.currentVideo and offers share, download and
 * use-now actions, with interstitial, banner and native ads around them. The preview player reads
 * its media through a g_2 built on a process-wide on-disk cache. Use-now downloads a zip for the
 * video into a folder named after its title under the app's data dir, shows a non-cancelable
 * progress dialog, extracts the zip and opens VideoEditorActivity with the folder path; if the
 * folder already exists, the editor opens at once. onCreate builds views, ads and the dialog,
 * onStart builds a player, onResume rebuilds the download client, onStop calls A0 on the player
 * and onDestroy closes the client. Every failed or cancelled download ends in
 * onCancelDownloadClick, which dismisses the dialog and deletes the title folder.
 */
package com.cysania.videostatus.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.f0.g_2;
import com.google.android.exoplayer2.upstream.f0.u;
import com.google.android.exoplayer2.upstream.s;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.k_2;
import com.google.android.gms.ads.n;
import com.google.android.gms.ads.t;
import com.cysania.videostatus.R;
import com.cysania.videostatus.data.AppState;
import com.cysania.videostatus.util.AdUtils;
import com.cysania.videostatus.util.DownloadTask;
import com.cysania.videostatus.util.FbAdHelper;
import com.unity3d.ads.UnityAds;

import e.a.a.f_2;
import e.a.a.m;
import e.f.b.b.a0;
import e.f.b.b.a1;
import e.f.b.b.b0;
import e.f.b.b.b1;
import e.f.b.b.m1.c0;
import e.f.b.b.m1.p;
import e.f.b.b.o0;
import e.f.b.b.o1.c_2;
import e.f.b.b.o1.h_2;
import e.f.b.b.q0;
import e.f.b.b.r0;
import e.f.b.b.z;

import okhttp3.OkHttpClient;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class VideoPreviewActivity extends AppCompatActivity {
    /**
     * Always this activity once onCreate has run; used as the Context for ads, toasts and intents.
     */
    private Activity activity;
    /**
     * Built only when AppState.currentVideo was non-null during onCreate, so it can stay null;
     * while it is showing, a download is taken to be running.
     */
    Dialog downloadDialog;
    /**
     * Replaced in onResume whenever no download dialog is showing, with the previous instance
     * closed first, so a running download keeps the client that started it.
     */
    private e.a.a.e_2 fetch;
    ProgressBar downloadProgress;
    private ProgressBar playerProgress;

    /**
     * Each initPlayer call (from onStart and try-again) assigns a new instance, and pause and
     * resume act on whichever one is current.
     */
    private a1 player;
    PlayerView playerView;
    LinearLayout tryAgainLayout;
    TextView tryAgainButton;

    ImageView closeButton;
    Button createVideoButton;

    /**
     * Stays 0 until the first startDownload returns an id; onCancelDownloadClick passes the last
     * stored value to fetch.b.
     */
    private int downloadId = 0;
    private ImageView useNowButton;
    private ImageView shareButton;
    private ImageView downloadButton;

    private AdView adView;
    private LinearLayout fbContainer;

    /**
     * The native ad now on screen, held so showNativeAd can call a() on it before a newer ad
     * replaces it.
     */
    com.google.android.gms.ads.formats.k_2 unifiedNativeAd;

    /**
     * Both interstitials are built once in initAds and handed to AdUtils.showInterstitial by each
     * click handler.
     */
    private InterstitialAd fbInterstitial;
    private k_2 admobInterstitial;

    /**
     * This listener is attached to each download request. Its e callback gets the saved file's
     * path and extracts it into that file's own folder, b drives the progress bar, a failure in
     * a or e is cleaned up as a cancel is, and the rest ignore their events.
     */
    class DownloadListener extends e.a.a.a {

        /**
         * The zip's folder arrives as outputDir, and unzipAndOpen resolves entries against that
         * folder's parent; on success it dismisses the dialog and opens the editor. An IOException
         * leaves partial files, which the cancel path removes with the whole title folder.
         */
        @Override
        @SuppressLint("WrongConstant")
        public void e(int id, String path) {
            try {
                unzipAndOpen(new File(path), new File(path).getParentFile());
            } catch (IOException e) {
                e.printStackTrace();
                onCancelDownloadClick(null);
            }
        }

        /**
         * The error code and message are ignored, so every failure gets the same cleanup as a user
         * cancel.
         */
        @Override
        public void a(int id, int code, String message) {
            onCancelDownloadClick(null);
        }

        @Override
        public void b(int id, long downloaded, long total) {
            // Multiplying before dividing keeps the whole-number percent exact, in long
            // arithmetic: 3,000,000 of 12,000,000 bytes gives 300,000,000 / 12,000,000 = 25.
            long percent = ((downloaded * 100) / total);
            // 100 is never written, so the bar holds its last lower value until unzipAndOpen
            // dismisses the dialog.
            if (percent != 100) {
                downloadProgress.setProgress((int) percent);
            }
        }

        @Override
        public void c(int id) {
        }

        @Override
        public void d(int id, long total) {
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Keep the screen on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Set activity layout xml.
        setContentView(R.layout.activity_preview);

        // Assigned before initAds, which reads this field.
        activity = this;

        // Initialize UI views.
        initViews();
        // Needs no views, but the banner load below needs fbContainer and adView, so initViews
        // must come first.
        initAds();

        // Load the banner ad.
        AdUtils.loadBanner(this, fbContainer, adView);

        // Initialize listeners.
        closeButton.setOnClickListener(view -> onCloseClick(view));
        // Must run before the first onResume, which builds the download client only when this
        // dialog exists; it also starts loading the dialog's native ad.
        setupDownloadDialog();
        tryAgainButton.setOnClickListener(view -> onTryAgainClick(view));

        // Initialize listeners.
        useNowButton.setOnClickListener(view -> onUseNowClick(view));
        shareButton.setOnClickListener(view -> onShareClick(view));
        downloadButton.setOnClickListener(view -> onDownloadClick(view));

    }

    @Override
    public void onDestroy() {
        // Guards the case where the layout yields no adView.
        if (this.adView != null) {
            this.adView.a();
        }
        // fetch stays null when onResume never built it, as when there was no current video.
        if (this.fetch != null) {
            this.fetch.close();
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.player.A0();
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Re-enabled on every return to the screen.
            setCreateButtonClickable(true);
            // A showing dialog means a download is running, so neither the client nor the player
            // is touched; otherwise a new client is built and resumePlayer is called.
            if (this.downloadDialog != null && !this.downloadDialog.isShowing()) {
                e.a.a.e_2.a fetchBuilder = new e.a.a.e_2.a();
                fetchBuilder.f(this);
                fetchBuilder.g(e.a.a.k_2.g(new OkHttpClient.Builder().build()));
                fetchBuilder.h(3);
                if (this.fetch != null) {
                    // Closed before replacement so each resume leaves a single open client.
                    this.fetch.close();
                }
                this.fetch = fetchBuilder.e();
                resumePlayer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start builds a fresh player and media source; onStop calls A0 on the previous one.
        initPlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.player != null) {
            this.player.A0();
        }
    }

    private void initViews() {
        this.createVideoButton = (Button) findViewById(R.id.create_video);

        this.closeButton = (ImageView) findViewById(R.id.im_close);
        this.playerView = (PlayerView) findViewById(R.id.exo_player_video_detail);
        this.tryAgainLayout = (LinearLayout) findViewById(R.id.layout_try_again);
        this.playerProgress = (ProgressBar) findViewById(R.id.progressBar_exoplayer);
        this.tryAgainButton = (TextView) findViewById(R.id.btn_try_again);

        this.fbContainer = (LinearLayout) findViewById(R.id.fb_container);
        this.adView = (AdView) findViewById(R.id.adView);

        this.useNowButton = (ImageView) findViewById(R.id.useNow);
        this.shareButton = (ImageView) findViewById(R.id.share);
        this.downloadButton = (ImageView) findViewById(R.id.download);
    }

    /**
     * Swaps in a newly loaded native ad: the previous ad gets a() first, then the new one is bound
     * to a freshly inflated layout that replaces the frame's contents.
     */
    private void showNativeAd(FrameLayout frameLayout, com.google.android.gms.ads.formats.k_2 nativeAd) {
        if (this.unifiedNativeAd != null) {
            this.unifiedNativeAd.a();
        }
        this.unifiedNativeAd = nativeAd;
        // Inflated without a parent; the layout must hold a UnifiedNativeAdView with id unified.
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.ad_creation, null);
        populateUnifiedAdView(nativeAd, (UnifiedNativeAdView) relativeLayout.findViewById(R.id.unified));
        frameLayout.removeAllViews();
        frameLayout.addView(relativeLayout);
    }

    private void onCloseClick(View view) {
        // Routing through onBackPressed means a running download is cancelled the same way as on a
        // back press.
        onBackPressed();
    }

    private void onTryAgainClick(View view) {
        try {
            // The try-again row is hidden and the spinner shown before the player is rebuilt.
            this.tryAgainLayout.setVisibility(View.GONE);
            this.playerProgress.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Retrying releases the current player and rebuilds it through initPlayer.
        this.player.A0();
        initPlayer();
    }

    private void onUseNowClick(View view) {
        if (AdUtils.isNetworkAvailable(activity)) {
            // Title Birthday gives dataDir/Birthday; the zip goes to
            // dataDir/Birthday/Birthday.zip.
            File file = new File(getDataDir(), AppState.currentVideo.getTitle());
            // An existing folder counts as already extracted, which is why every failure path
            // deletes it.
            if (file.exists()) {
                Intent intent = new Intent(activity, VideoEditorActivity.class);
                intent.putExtra("filepath", file.getAbsolutePath());
                startActivity(intent);
            } else {
                // Created before the download so the zip's destination folder exists.
                file.mkdirs();
                startDownload(AppState.currentVideo.getVideo_zip(), file.getAbsolutePath() + "/" + AppState.currentVideo.getTitle() + ".zip");
            }
        } else {
            AdUtils.showToast(activity, "Please Connect to Internet.");
        }
        // Runs after whichever branch ran, including the no-network toast.
        AdUtils.showInterstitial(fbInterstitial, admobInterstitial, activity, getString(R.string.unity_inter));

    }

    private void onShareClick(View view) {
        AdUtils.showInterstitial(fbInterstitial, admobInterstitial, activity, getString(R.string.unity_inter));
        // Differs from the download action's call only in its second and third arguments.
        new DownloadTask(activity, AppState.currentVideo.getVideo_link(), 1, 1, 0);
    }

    private void onDownloadClick(View view) {
        // A link whose last path segment is clip.mp4 gives clip.mp4, checked at
        // Pictures/FunBox/clip.mp4.
        String filename = URLUtil.guessFileName(AppState.currentVideo.getVideo_link(), "", "video/*");
        String fullPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/FunBox/" + filename;
        File file = new File(fullPath);

        // Only that exact path is checked; the same video saved under another name is not
        // detected.
        if (!file.exists()) {
            AdUtils.showInterstitial(fbInterstitial, admobInterstitial, activity, getString(R.string.unity_inter));

            new DownloadTask(activity, AppState.currentVideo.getVideo_link(), 0, 0, 0);
        } else {
            Toast.makeText(activity, "Already Downloaded", Toast.LENGTH_SHORT).show();
        }
    }

    private void onCancelDownloadClick(View view) {
        // The dialog is dismissed first so the UI frees up even if the calls below throw.
        if (downloadDialog.isShowing()) {
            downloadDialog.dismiss();

        }
        if (this.fetch != null) {
            // fetch.b gets the id stored by the most recent startDownload.
            this.fetch.b(downloadId);
        }
        // Deletes the whole title folder, partial zip and extracted files alike, so the next
        // use-now downloads afresh instead of opening an incomplete folder.
        deleteRecursively(new File(getDataDir(), AppState.currentVideo.getTitle()));
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    public void deleteRecursively(File file) {
        // Depth-first: children go before their directory, because File.delete fails on a
        // non-empty directory; results are ignored.
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    public void startDownload(String url, String filePath) {
        try {
            // Shown before the request is built, so a failure below still passes through the
            // cancel path, which dismisses it.
            if (!this.downloadDialog.isShowing()) {
                this.downloadDialog.show();
            }
            f_2.b requestBuilder = new f_2.b();
            requestBuilder.t(url);
            requestBuilder.r(5);
            requestBuilder.q(2L, TimeUnit.SECONDS);
            requestBuilder.p(1L, TimeUnit.SECONDS);
            requestBuilder.o(m.HIGH);
            requestBuilder.k(1);
            requestBuilder.m(filePath);
            // A new listener per request; as an inner class it calls back into this activity
            // instance.
            requestBuilder.n(new VideoPreviewActivity.DownloadListener());
            // The returned id is kept so that cancel and back can stop this request, and a later
            // download overwrites it. A failure while building or queuing the request is
            // cleaned up as a cancel is.
            this.downloadId = this.fetch.a(requestBuilder.l());
        } catch (Exception e) {
            onCancelDownloadClick(null);
        }
    }

    public void setCreateButtonClickable(boolean clickable) {
        try {
            // Any exception, such as a missing button, is only logged.
            this.createVideoButton.setClickable(clickable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initAds() {
        // Audience Network is initialized before its interstitial is created and loaded.
        AudienceNetworkAds.initialize(this.activity);
        this.fbInterstitial = new InterstitialAd(this.activity, getString(R.string.fb_interstitial));
        this.fbInterstitial.loadAd(this.fbInterstitial.buildLoadAdConfig().build());
        n.a(this.activity);
        this.admobInterstitial = new k_2(this.activity);
        this.admobInterstitial.f(this.activity.getString(R.string.admob_init));
        com.google.android.gms.ads.e_2.a requestBuilder = new com.google.android.gms.ads.e_2.a();
        // The same string is passed to c() in loadNativeAd's request.
        requestBuilder.c("5186C6A964A218A7D3A51F4E3D7C6251");
        this.admobInterstitial.c(requestBuilder.d());
        UnityAds.initialize(this.activity, "YOUR_UNITY_GAME_ID", true);
    }

    public void initPlayer() {
        // A new player per call; the previous one is not reused.
        this.player = b0.a(this, new z(getApplicationContext()), new c_2());
        this.playerView.setPlayer(this.player);
        // g_2 receives the process-wide cache from CacheHolder and an s built with this context
        // and an agent string.
        g_2 dataSourceFactory = new g_2(CacheHolder.getCache(this), new s(this, "MyVideoMakerApplication"));
        try {
            // With no current video or an empty link the player gets no media, though the listener
            // below is still attached.
            if (AppState.currentVideo != null && !TextUtils.isEmpty(AppState.currentVideo.getVideo_link())) {
                p mediaSource = new p.b(dataSourceFactory).a(Uri.parse(AppState.currentVideo.getVideo_link()));
                this.player.y0(mediaSource);
                this.player.d0(true);
                this.player.i0(2);
                this.playerView.v();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener is attached after the media is set up; most callbacks ignore their events
        // or pass them to q0.
        this.player.Z(new r0.a() {
            @Override
            public void C(b1 timeline, Object manifest, int reason) {
            }

            @Override
            public void K(c0 trackGroups, h_2 selections) {
            }

            @Override
            public void P0(int value) {
            }

            @Override
            public void R(boolean flag) {
                q0.a(this, flag);
            }

            @Override
            public void c(o0 parameters) {
            }

            @Override
            public void d(int value) {
                q0.d(this, value);
            }

            @Override
            public void e(boolean flag) {
            }

            @Override
            public void g(int value) {
            }

            @Override
            public void l() {
            }

            @Override
            public void z(boolean playWhenReady, int playbackState) {
                // Show the spinner only while buffering
                VideoPreviewActivity.this.playerProgress.setVisibility(playbackState == 2 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void n(b1 timeline, int reason) {
                q0.j(this, timeline, reason);
            }

            @Override
            public void v(boolean flag) {
            }

            @Override
            public void j(a0 error) {
                // Only errors whose message contains "Unable to connect" show the try-again row;
                // any other error leaves the screen as is.
                if (error != null && error.getMessage() != null && error.getMessage().contains("Unable to connect")) {
                    VideoPreviewActivity.this.playerView.v();
                    try {
                        VideoPreviewActivity.this.tryAgainLayout.setVisibility(View.VISIBLE);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Loads an AdMob native ad into frameLayout; if it fails, the frame is cleared and FbAdHelper
     * fills nativeAdLayout instead.
     */
    public void loadNativeAd(FrameLayout frameLayout, NativeAdLayout nativeAdLayout) {
        com.google.android.gms.ads.d_2.a loaderBuilder = new com.google.android.gms.ads.d_2.a(this, getResources().getString(R.string.admob_native));
        // On success the ad goes to showNativeAd, which releases any earlier ad.
        loaderBuilder.e(nativeAd -> showNativeAd(frameLayout, nativeAd));
        com.google.android.gms.ads.formats.d_2.a adOptionsBuilder = new com.google.android.gms.ads.formats.d_2.a();
        t.a videoOptionsBuilder = new t.a();
        // The video options built here go into the ad options below, which go to the loader.
        videoOptionsBuilder.b(true);
        adOptionsBuilder.f(videoOptionsBuilder.a());
        loaderBuilder.g(adOptionsBuilder.a());
        loaderBuilder.f(new com.google.android.gms.ads.c_2() {
            @Override
            public void G(int errorCode) {
                // The frame is emptied so no stale ad stays beside the fallback.
                frameLayout.removeAllViews();
                FbAdHelper.showNativeAd(VideoPreviewActivity.this, nativeAdLayout);
            }
        });
        com.google.android.gms.ads.d_2 adLoader = loaderBuilder.a();
        com.google.android.gms.ads.e_2.a requestBuilder = new com.google.android.gms.ads.e_2.a();
        requestBuilder.c("5186C6A964A218A7D3A51F4E3D7C6251");
        adLoader.a(requestBuilder.d());
    }

    @Override
    public void onBackPressed() {
        // super runs first; afterwards a running download, shown by a visible dialog and an
        // existing client, is cancelled and its folder deleted.
        super.onBackPressed();
        try {
            if (this.downloadDialog != null && this.downloadDialog.isShowing() && this.fetch != null) {
                onCancelDownloadClick(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pausePlayer() {
        // pausePlayer and resumePlayer differ only in the boolean passed to d0.
        this.player.d0(false);
        this.player.P();
    }

    public void populateUnifiedAdView(com.google.android.gms.ads.formats.k_2 nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        // Every asset view is registered with the ad view before any asset is filled in.
        unifiedNativeAdView.setMediaView((MediaView) unifiedNativeAdView.findViewById(R.id.ad_media));
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.e());
        // Missing body, call-to-action, stars and advertiser turn INVISIBLE and keep their space;
        // missing icon, price and store turn GONE and collapse.
        if (nativeAd.c() == null) {
            unifiedNativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.c());
        }
        if (nativeAd.d() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.d());
        }
        if (nativeAd.f() == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(nativeAd.f().a());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.h() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(nativeAd.h());
        }
        if (nativeAd.j() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(nativeAd.j());
        }
        if (nativeAd.i() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(nativeAd.i().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.b() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(nativeAd.b());
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Called after all assets are set, so the registered views already hold the ad's content.
        unifiedNativeAdView.setNativeAd(nativeAd);
        com.google.android.gms.ads.s videoController = nativeAd.k();
        // The callback added here only calls super, so it changes no behavior.
        if (videoController.a()) {
            videoController.b(new com.google.android.gms.ads.s.a() {

                @Override
                public void a() {
                    super.a();
                }
            });
        }
    }

    public void setupDownloadDialog() {
        // No current video means no dialog, which also keeps onResume from building the download
        // client.
        if (AppState.currentVideo != null) {
            this.downloadDialog = new Dialog(this);
            // Window features must be requested before setContentView, so feature 1 is requested
            // on the dialog and its window first.
            this.downloadDialog.requestWindowFeature(1);
            this.downloadDialog.getWindow().requestFeature(1);
            this.downloadDialog.setContentView(R.layout.dialog_download_file);
            // Color 0 is fully transparent, leaving the layout's own background visible.
            this.downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Neither back presses nor outside taps close the dialog; it is dismissed only by the
            // cancel card or when the download ends or fails.
            this.downloadDialog.setCanceledOnTouchOutside(false);
            this.downloadDialog.setCancelable(false);
            this.downloadProgress = this.downloadDialog.findViewById(R.id.progress_download_video);
            this.downloadProgress.setProgress(0);
            // -1 for width and height is MATCH_PARENT, so the dialog fills the screen.
            this.downloadDialog.getWindow().setLayout(-1, -1);
            ((CardView) this.downloadDialog.findViewById(R.id.ll_cancel_download)).setOnClickListener(view -> onCancelDownloadClick(view));
            // The native ad loads when the dialog is built, so it can be ready before any download
            // shows the dialog.
            loadNativeAd((FrameLayout) this.downloadDialog.findViewById(R.id.fl_adplaceholder), (NativeAdLayout) this.downloadDialog.findViewById(R.id.fb_native_ad_container));
        }
    }

    public void resumePlayer() {
        this.player.d0(true);
        this.player.P();
    }

    /**
     * Streams each entry to disk under outputDir's parent, skipping entries whose canonical path
     * leaves that root. When the archive is exhausted it dismisses the dialog, deletes the zip and
     * opens the editor with outputDir.
     */
    public void unzipAndOpen(File zipFile, File outputDir) throws IOException {
        ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
        try {
            byte[] buffer = new byte[8192];
            // The trailing separator stops a sibling such as dataX from passing the prefix test
            // for data.
            String rootPath = outputDir.getParentFile().getCanonicalPath() + File.separator;
            while (true) {
                ZipEntry nextEntry = zipInputStream.getNextEntry();
                if (nextEntry != null) {
                    // With root dataDir, entry Birthday/a.png lands at dataDir/Birthday/a.png,
                    // while ../x resolves outside the root and is skipped.
                    File entryFile = new File(outputDir.getParentFile(), nextEntry.getName());
                    // Skip entries that would land outside the extraction folder
                    if (!entryFile.getCanonicalPath().startsWith(rootPath)) {
                        continue;
                    }
                    // A directory entry needs itself created; a file entry needs its parent.
                    File parentFile = nextEntry.isDirectory() ? entryFile : entryFile.getParentFile();
                    // isDirectory is tested first because mkdirs returns false for a folder that
                    // already exists.
                    if (parentFile.isDirectory() || parentFile.mkdirs()) {
                        if (!nextEntry.isDirectory()) {
                            FileOutputStream fileOutputStream = new FileOutputStream(entryFile);
                            try {
                                while (true) {
                                    // read returns -1 at the end of the current entry, not of the
                                    // whole archive.
                                    int read = zipInputStream.read(buffer);
                                    if (read == -1) {
                                        break;
                                    }
                                    fileOutputStream.write(buffer, 0, read);
                                }
                                // The output stream is closed on both the normal and the failing
                                // path.
                                fileOutputStream.close();
                            } catch (Throwable throwable) {
                                fileOutputStream.close();
                                throw throwable;
                            }
                        }
                    } else {
                        throw new FileNotFoundException("Failed to ensure directory: " + parentFile.getAbsolutePath());
                    }
                } else {
                    // A null entry means the archive is exhausted.
                    if (this.downloadDialog.isShowing()) {
                        this.downloadDialog.dismiss();
                    }
                    // Only the zip is removed; the extracted files stay for the editor.
                    zipFile.delete();
                    Intent intent = new Intent(this, VideoEditorActivity.class);
                    intent.putExtra("filepath", outputDir.getAbsolutePath());
                    startActivity(intent);
                    return;
                }
            }
        } finally {
            // The zip stream is closed whether extraction finishes or throws.
            zipInputStream.close();
        }
    }

    /**
     * Holds one cache in a static field, shared by every player and activity instance in the
     * process.
     */
    static class CacheHolder {
        static u cache;

        static u getCache(Context context) {
            // Built on the first call in the exoCache folder under the app's cache dir; the size
            // argument is 1024 * 1024 * 1024 = 1,073,741,824.
            if (cache == null) {
                cache = new u(new File(context.getCacheDir(), "exoCache"), new com.google.android.exoplayer2.upstream.f0.t(1024L * 1024 * 1024));
            }
            return cache;
        }
    }
}
