// Stand-in for an AndroidX fragment class (not rebuilt).
package androidx.fragment.app;

public class G_2 {
}
