// Stand-in for the video player library's timeline; the stand-in player reports none.
package e.f.b.b;

public abstract class b1 {
}
