// Stand-in for an AndroidX fragment callback base (not rebuilt).
package androidx.fragment.app;

public abstract class h {

    public final int kind;

    public h(int kind) {
        this.kind = kind;
    }

    public abstract void l();
}
