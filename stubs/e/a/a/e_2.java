// Stand-in for the download library's client: downloads each request's url to its file on a pool
// of threads, retrying up to its number of tries, and tells its listener through the main looper.
package e.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;

public class e_2 {
    private final k_2 downloader;
    private final ExecutorService executor;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Integer, f_2> active = new ConcurrentHashMap<>();
    private final Set<Integer> cancelled = ConcurrentHashMap.newKeySet();
    private final AtomicInteger nextId = new AtomicInteger(1);

    private e_2(k_2 downloader, int concurrentLimit) {
        this.downloader = downloader;
        this.executor = Executors.newFixedThreadPool(concurrentLimit);
    }

    public int a(f_2 request) {
        int id = nextId.getAndIncrement();
        active.put(id, request);
        executor.execute(() -> run(id, request));
        return id;
    }

    public void b(int id) {
        f_2 request = active.remove(id);
        if (request != null) {
            cancelled.add(id);
            handler.post(() -> request.listener.c(id));
        }
    }

    public void close() {
        executor.shutdownNow();
    }

    private void run(int id, f_2 request) {
        int code = -1;
        String message = null;
        for (int attempt = 0; attempt < Math.max(1, request.tries) && !cancelled.contains(id); attempt++) {
            try (Response response = downloader.call(request.url).execute()) {
                code = response.code();
                message = response.message();
                if (!response.isSuccessful()) {
                    continue;
                }
                long total = response.body().contentLength();
                handler.post(() -> {
                    if (!cancelled.contains(id)) {
                        request.listener.d(id, total);
                    }
                });
                try (InputStream in = response.body().byteStream();
                     OutputStream out = Files.newOutputStream(Paths.get(request.filePath))) {
                    byte[] buffer = new byte[8192];
                    long downloaded = 0;
                    for (int read; (read = in.read(buffer)) != -1 && !cancelled.contains(id); ) {
                        out.write(buffer, 0, read);
                        long soFar = downloaded += read;
                        handler.post(() -> {
                            if (!cancelled.contains(id) && total > 0) {
                                request.listener.b(id, soFar, total);
                            }
                        });
                    }
                }
                if (active.remove(id) != null) {
                    handler.post(() -> request.listener.e(id, request.filePath));
                }
                return;
            } catch (IOException e) {
                message = e.getMessage();
            }
        }
        int lastCode = code;
        String lastMessage = message;
        if (active.remove(id) != null) {
            handler.post(() -> request.listener.a(id, lastCode, lastMessage));
        }
    }

    public static class a {
        private k_2 downloader;
        private int concurrentLimit = 1;

        public void f(Context context) {
        }

        public void g(k_2 downloader) {
            this.downloader = downloader;
        }

        public void h(int concurrentLimit) {
            this.concurrentLimit = concurrentLimit;
        }

        public e_2 e() {
            return new e_2(downloader, concurrentLimit);
        }
    }
}
