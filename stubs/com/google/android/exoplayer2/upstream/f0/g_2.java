// Stand-in for the video player library's cache data source factory: each media file is read from
// the cache's folder, and fetched into it from upstream the first time.
package com.google.android.exoplayer2.upstream.f0;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.s;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class g_2 {
    private final u cache;
    private final s upstream;

    public g_2(u cache, s upstream) {
        this.cache = cache;
        this.upstream = upstream;
    }

    public File load(Uri uri) throws IOException {
        File file = new File(cache.dir, Integer.toHexString(uri.toString().hashCode()));
        if (!file.exists()) {
            cache.dir.mkdirs();
            File part = new File(file.getPath() + ".part");
            try (InputStream in = upstream.open(uri)) {
                Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            part.renameTo(file);
        }
        return file;
    }
}
