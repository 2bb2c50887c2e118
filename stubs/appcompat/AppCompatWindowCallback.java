// Stand-in for AppCompat's window callback wrapper (not rebuilt): only keeps the action bar's menu route.
package appcompat;

public class AppCompatWindowCallback {
    public Object actionBarCallback;
}
