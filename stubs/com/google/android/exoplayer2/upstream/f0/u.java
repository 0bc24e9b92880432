// Stand-in for the video player library's cache: a folder of media files.
package com.google.android.exoplayer2.upstream.f0;

import java.io.File;

public class u {
    final File dir;
    final t evictor;

    public u(File dir, t evictor) {
        this.dir = dir;
        this.evictor = evictor;
    }
}
