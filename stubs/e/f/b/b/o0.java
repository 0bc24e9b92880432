// Stand-in for the video player library's playback parameters; the stand-in player reports none.
package e.f.b.b;

public class o0 {
}
