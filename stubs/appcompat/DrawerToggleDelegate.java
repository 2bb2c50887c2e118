// Stand-in for AppCompat's ActionBarDrawerToggle delegate: points at the activity's AppCompatDelegateImpl.
package appcompat;

public class DrawerToggleDelegate {
    public Object appCompatDelegate;

    public DrawerToggleDelegate(Object appCompatDelegate) {
        this.appCompatDelegate = appCompatDelegate;
    }
}
