// Stand-in for the download library's request.
package e.a.a;

import java.util.concurrent.TimeUnit;

public class f_2 {
    String url;
    String filePath;
    a listener;
    int tries;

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

        // The request's other settings are taken and ignored by this stand-in.
        public void o(m priority) {
        }

        public void q(long value, TimeUnit unit) {
        }

        public void p(long value, TimeUnit unit) {
        }

        public void k(int value) {
        }

        public f_2 l() {
            return request;
        }
    }
}
