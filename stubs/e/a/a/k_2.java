// Stand-in for the download library's HTTP downloader, over the client it is handed.
package e.a.a;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class k_2 {
    private final OkHttpClient client;

    private k_2(OkHttpClient client) {
        this.client = client;
    }

    public static k_2 g(OkHttpClient client) {
        return new k_2(client);
    }

    Call call(String url) {
        return client.newCall(new Request.Builder().url(url).build());
    }
}
