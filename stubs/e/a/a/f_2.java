// Stand-in for the download library's request.
package e.a.a;

import java.util.concurrent.TimeUnit;

public class f_2 {
    String url;
    String filePath;
    a listener;
    int tries;
    // Kept as the caller gives them; this stand-in gives them no meaning.
    m priority;
    long qMillis;
    long pMillis;
    int k;

    public static class b {
        private final f_2 request = new f_2();

        public void t(String url) {
            request.url = url;
        }

        public void m(String filePath) {
            request.filePath = filePath;
        }

        public void n(a listener) {
            request.listener = listener;
        }

        public void r(int tries) {
            request.tries = tries;
        }

        public void o(m priority) {
            request.priority = priority;
        }

        public void q(long value, TimeUnit unit) {
            request.qMillis = unit.toMillis(value);
        }

        public void p(long value, TimeUnit unit) {
            request.pMillis = unit.toMillis(value);
        }

        public void k(int value) {
            request.k = value;
        }

        public f_2 l() {
            return request;
        }
    }
}
