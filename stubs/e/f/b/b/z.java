// Stand-in for the video player library's renderers factory; the stand-in player renders nothing.
package e.f.b.b;

import android.content.Context;

public class z {
    public z(Context context) {
    }
}
