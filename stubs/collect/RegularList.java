// Stand-in for Guava's RegularImmutableList (not rebuilt): a fixed list.
package collect;

public class RegularList {
    public static final RegularList EMPTY = new RegularList(new Object[0]);
    public Object[] items;
    public int size;

    public RegularList(Object[] items) {
        this.items = items;
        size = items.length;
    }

    public Object get(int index) {
        return items[index];
    }
}
