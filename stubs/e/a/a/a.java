// Stand-in for the download library's listener; its calls arrive through the main looper.
package e.a.a;

public abstract class a {
    public abstract void a(int id, int code, String message);

    public abstract void b(int id, long downloaded, long total);

    public abstract void c(int id);

    public abstract void d(int id, long total);

    public abstract void e(int id, String path);
}
