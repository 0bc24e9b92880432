// Stand-in for the video player library's cache evictor: it keeps the size cap it is given and evicts nothing.
package com.google.android.exoplayer2.upstream.f0;

public class t {
    final long maxBytes;

    public t(long maxBytes) {
        this.maxBytes = maxBytes;
    }
}
