// Stand-in for the UMP consent SDK's form part factory (not rebuilt): only keeps its parts.
package components;

import consent.ComponentHolder;
import delegates.DrawerToggleDelegate;

public class ComponentFactory {
    public final DrawerToggleDelegate delegate;
    public final ComponentHolder first, second;
    public final Object third, fourth, fifth;
    public final int kind;

    public ComponentFactory(DrawerToggleDelegate delegate, ComponentHolder first, ComponentHolder second,
            Object third, Object fourth, Object fifth, int kind) {
        this.delegate = delegate;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.kind = kind;
    }
}
