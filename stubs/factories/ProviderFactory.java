// Stand-in for the UMP consent SDK's provider factory (not rebuilt): only keeps its parts.
package factories;

import delegates.DrawerToggleDelegate;

public class ProviderFactory {
    public final int kind;
    public final DrawerToggleDelegate delegate;

    public ProviderFactory(int kind, DrawerToggleDelegate delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }
}
