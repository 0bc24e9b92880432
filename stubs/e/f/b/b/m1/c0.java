// Stand-in for the video player library's track group array; the stand-in player reports none.
package e.f.b.b.m1;

public class c0 {
}
