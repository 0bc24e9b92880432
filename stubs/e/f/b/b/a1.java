// Stand-in for the video player library's player: it renders nothing, but buffers the media through
// the cache and tells its listeners each state change and error through the main looper.
package e.f.b.b;

import android.os.Handler;
import android.os.Looper;

import e.f.b.b.m1.p;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class a1 implements r0 {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<r0.a> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean playWhenReady;
    private volatile int state = 1;
    private int repeatMode;

    /**
     * Goes to state 3 only after the whole source has loaded on its own thread, while the
     * library's player goes ready once enough is buffered.
     */
    public void y0(p mediaSource) {
        setState(2);
        new Thread(() -> {
            try {
                mediaSource.load();
                setState(3);
            } catch (IOException e) {
                setState(1);
                a0 error = new a0(e.getMessage());
                handler.post(() -> {
                    for (r0.a listener : listeners) {
                        listener.j(error);
                    }
                });
            }
        }).start();
    }

    public void Z(r0.a listener) {
        listeners.add(listener);
    }

    public void d0(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        setState(state);
    }

    public int P() {
        return state;
    }

    public void i0(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void A0() {
        listeners.clear();
    }

    private void setState(int newState) {
        state = newState;
        boolean play = playWhenReady;
        handler.post(() -> {
            for (r0.a listener : listeners) {
                listener.z(play, newState);
            }
        });
    }
}
