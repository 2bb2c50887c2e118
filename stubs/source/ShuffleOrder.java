// Stand-in for ExoPlayer's DefaultShuffleOrder (not rebuilt).
package source;

import java.util.Arrays;
import java.util.Random;

public class ShuffleOrder {
    public int[] shuffled;
    public Random random;

    public ShuffleOrder(int[] shuffled, Random random) {
        this.shuffled = shuffled;
        this.random = random;
    }

    // Indices 0..count-1 go in at random places; the old ones move up by count.
    public ShuffleOrder cloneAndInsert(int count) {
        int n = shuffled.length;
        int[] order = Arrays.copyOf(shuffled, n + count);
        for (int i = 0; i < n; i++) order[i] += count;
        for (int i = 0; i < count; i++) {
            int j = random.nextInt(n + i + 1);
            order[n + i] = order[j];
            order[j] = i;
        }
        return new ShuffleOrder(order, new Random(random.nextLong()));
    }
}
