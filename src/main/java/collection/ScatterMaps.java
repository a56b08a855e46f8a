// Reads androidx.collection.ScatterMap's published-for-inlining fields, which Kotlin sees as internal.
package collection;

import androidx.collection.ScatterMap;

final class ScatterMaps {
    private ScatterMaps() {}

    static long[] metadata(ScatterMap<?, ?> map) { return map.metadata; }

    static Object[] keys(ScatterMap<?, ?> map) { return map.keys; }
}
