// Stand-in for an AndroidX activity-library type (not rebuilt): only used as a field type.
package androidx.activity;

public class w_2 {
}
