// Stand-in for androidx.collection.ArrayMap as the minifier left it (c0.e_2): the map Room's
// generated relation code fills with one entry per parent key. Everything is ArrayMap's own.
package c0;

import androidx.collection.ArrayMap;

public class e_2<K, V> extends ArrayMap<K, V> {
    public e_2(int capacity) {
        super(capacity);
    }
}
