// Stand-in for the video player library's media source: a Uri read through a cache data source factory.
package e.f.b.b.m1;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.f0.g_2;

import java.io.File;
import java.io.IOException;

public class p {
    private final g_2 dataSourceFactory;
    private final Uri uri;

    p(g_2 dataSourceFactory, Uri uri) {
        this.dataSourceFactory = dataSourceFactory;
        this.uri = uri;
    }

    public File load() throws IOException {
        return dataSourceFactory.load(uri);
    }

    public static class b {
        private final g_2 dataSourceFactory;

        public b(g_2 dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public p a(Uri uri) {
            return new p(dataSourceFactory, uri);
        }
    }
}
