// Stand-in for AndroidX's Fragment (not rebuilt).
package androidx.fragment.app;

public class Fragment {
}
