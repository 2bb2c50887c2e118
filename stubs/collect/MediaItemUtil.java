// Stand-in for Guava's ImmutableList.of (not rebuilt).
package collect;

public class MediaItemUtil {
    public static RegularList of(Object item) {
        return new RegularList(new Object[] {item});
    }
}
