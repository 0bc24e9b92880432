// Stand-in for the video player library's track selector; the stand-in player has no tracks to select.
package e.f.b.b.o1;

public class c_2 {
}
