// Stand-in for the HTTP client the download library is handed: OkHttp's client under the obfuscated name.
package i;

import okhttp3.OkHttpClient;

public class c0 extends OkHttpClient {
    public static class a {
        public c0 a() {
            return new c0();
        }
    }
}
