// Stand-in for the download library's HTTP downloader, over the client it is handed.
package e.a.a;

import i.c0;
import okhttp3.Call;
import okhttp3.Request;

public class k_2 {
    private final c0 client;

    private k_2(c0 client) {
        this.client = client;
    }

    public static k_2 g(c0 client) {
        return new k_2(client);
    }

    Call call(String url) {
        return client.newCall(new Request.Builder().url(url).build());
    }
}
