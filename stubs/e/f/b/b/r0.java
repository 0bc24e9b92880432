// Stand-in for the video player library's player interface and its event listener.
package e.f.b.b;

import e.f.b.b.m1.c0;
import e.f.b.b.o1.h_2;

public interface r0 {
    interface a {
        void C(b1 timeline, Object manifest, int reason);

        void K(c0 trackGroups, h_2 selections);

        void P0(int value);

        void R(boolean flag);

        void c(o0 parameters);

        void d(int value);

        void e(boolean flag);

        void g(int value);

        void l();

        void z(boolean playWhenReady, int playbackState);

        void n(b1 timeline, int reason);

        void v(boolean flag);

        void j(a0 error);
    }
}
