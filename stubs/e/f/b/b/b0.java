// Stand-in for the video player library's player factory.
package e.f.b.b;

import android.content.Context;

import e.f.b.b.o1.c_2;

public final class b0 {
    public static a1 a(Context context, z renderersFactory, c_2 trackSelector) {
        return new a1();
    }
}
