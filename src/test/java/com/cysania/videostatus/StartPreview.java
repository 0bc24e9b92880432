/*
 * A manual run rather than an assertion test: it seeds the shared current video from system
 * properties, starts the preview screen through its full lifecycle, lets background work settle,
 * and renders the screen's decor view to a PNG.
 */
package com.cysania.videostatus;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.cysania.videostatus.activity.VideoPreviewActivity;
import com.cysania.videostatus.data.AppState;
import com.cysania.videostatus.data.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app in Robolectric: opens the preview screen for the video given by the properties
 * video.title, video.link and video.zip, and writes its window to target/preview.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartPreview {
    @Test
    public void start() throws Exception {
        // A missing property gives a null field. The video is stored before the activity is built
        // because the screen reads AppState.currentVideo.
        AppState.currentVideo = new Video(System.getProperty("video.title"), System.getProperty("video.link"), System.getProperty("video.zip"));
        VideoPreviewActivity activity = Robolectric.buildActivity(VideoPreviewActivity.class).setup().get();
        // Thirty rounds of a 100 ms real sleep plus 100 ms of looper time, about 3 s in total,
        // give background loading time to post its results before the snapshot.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        View window = activity.getWindow().getDecorView();
        // If layout has not run, width and height are 0, and createBitmap then throws.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/preview.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Preview written to " + png.getAbsolutePath());
    }
}
