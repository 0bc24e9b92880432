// Stand-in for the video player library's default listener methods: they do nothing.
package e.f.b.b;

public final class q0 {
    public static void a(r0.a listener, boolean flag) {
    }

    public static void d(r0.a listener, int value) {
    }

    public static void j(r0.a listener, b1 timeline, int reason) {
    }
}
