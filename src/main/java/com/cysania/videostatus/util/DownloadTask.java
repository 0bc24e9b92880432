/*
 * Fire-and-forget download of one URL: the constructor starts its own thread at once, so creating
 * the object is the whole call. The thread copies the stream into the folder and then posts the
 * outcome to the main looper. onDone runs there, so the activity is used for toasts and the
 * chooser only on the UI thread.
 */
package com.cysania.videostatus.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.webkit.URLUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Saves a video as Pictures/FunBox/<name> in the background, then offers it to other apps when
 * share is 1, or else says it was saved. The last two flags are not used here.
 */
public class DownloadTask {
    private final Activity activity;
    private final String url;
    private final int share;

    public DownloadTask(Activity activity, String url, int share, int secondFlag, int thirdFlag) {
        this.activity = activity;
        this.url = url;
        this.share = share;
        new Thread(this::download).start();
    }

    private void download() {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "FunBox");
        File file = new File(folder, URLUtil.guessFileName(url, "", "video/*"));
        boolean saved;
        try (InputStream in = new URL(url).openStream()) {
            folder.mkdirs();
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            saved = true;
        } catch (IOException e) {
            // A copy that fails midway can leave a partial file; deleting it keeps broken videos
            // out of the folder.
            file.delete();
            saved = false;
        }
        // saved is assigned in both branches, so the lambda needs this effectively final copy.
        boolean done = saved;
        new Handler(Looper.getMainLooper()).post(() -> onDone(file, done));
    }

    private void onDone(File file, boolean saved) {
        if (!saved) {
            AdUtils.showToast(activity, "Download failed");
        } else if (share == 1) {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("video/*");
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            activity.startActivity(Intent.createChooser(send, "Share video"));
        } else {
            AdUtils.showToast(activity, "Video saved to " + file.getPath());
        }
    }
}
