// Stand-in for the download library's request priority.
package e.a.a;

public enum m {
    HIGH
}
