// Stand-in for androidx.collection.SimpleArrayMap as the minifier left it (c0.U_2), keyed by view
// holder as RecyclerView's ViewInfoStore keeps it: d is indexOfKey, j valueAt and h removeAt, each
// handing on to SimpleArrayMap.
package c0;

import androidx.collection.SimpleArrayMap;

public class U_2 extends SimpleArrayMap<Object, Object> {
    public U_2(int capacity) {
        super(capacity);
    }

    /** indexOfKey(key): the index of key, or a negative number when it is absent. */
    public int d(Object key) {
        return indexOfKey(key);
    }

    /** valueAt(index) */
    public Object j(int index) {
        return valueAt(index);
    }

    /** removeAt(index): removes the entry at index and returns its value. */
    public Object h(int index) {
        return removeAt(index);
    }
}
