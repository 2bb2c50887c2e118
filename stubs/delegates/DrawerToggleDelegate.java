// Stand-in for the UMP consent SDK's form part wrapper (not rebuilt): only keeps its part.
package delegates;

public class DrawerToggleDelegate {
    public final int kind;
    public final Object target;

    public DrawerToggleDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
