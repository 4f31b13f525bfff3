/*
 * Holds an access-ordered map with a fixed positive size limit and hit and miss counters, and
 * reports those counters with a hit rate in toString.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.util.LinkedHashMap;

public class LruCache<K, V> {

    // access-ordered, so iteration runs from least to most recently used
    private final LinkedHashMap<K, V> map;

    private int maxSize;
    private int hitCount;
    private int missCount;

    /**
     * Rejects zero or negative sizes; the map starts empty with a 0.75 load factor, and the true
     * flag selects access order.
     */
    public LruCache(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
        this.map = new LinkedHashMap<K, V>(0, 0.75f, true);
    }

    /**
     * Synchronized, so the counters are read under the instance lock.
     */
    @Override
    @SuppressLint("DefaultLocale")
    public final synchronized String toString() {
        int accesses = hitCount + missCount;
        // Integer division truncates, so 2 hits in 3 accesses gives 66; with no accesses the rate
        // is 0, which avoids dividing by zero.
        int hitPercent = accesses != 0 ? (100 * hitCount / accesses) : 0;
        return String.format("LruCache[maxSize=%d,hits=%d,misses=%d,hitRate=%d%%]",
                maxSize, hitCount, missCount, hitPercent);
    }

}
