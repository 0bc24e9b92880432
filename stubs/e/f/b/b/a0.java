// Stand-in for the video player library's playback error.
package e.f.b.b;

public class a0 extends Exception {
    public a0(String message) {
        super(message);
    }
}
