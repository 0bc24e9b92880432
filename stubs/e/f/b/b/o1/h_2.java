// Stand-in for the video player library's track selection array; the stand-in player reports none.
package e.f.b.b.o1;

public class h_2 {
}
