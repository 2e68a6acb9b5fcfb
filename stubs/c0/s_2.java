// Stand-in for androidx.collection.LongSparseArray as the minifier left it (c0.s_2), with the
// fields RecyclerView's ViewInfoStore reaches directly: f the values (a removed slot holds
// t_2.a), d whether removed slots wait to be compacted. l is size() and m valueAt(index); both
// compact first, as LongSparseArray does. androidx.collection keeps these fields internal, so the
// array is this class's own.
package c0;

import java.util.Arrays;

public class s_2 {
    /** Whether some slot holds t_2.a and the arrays still have to be compacted. */
    public boolean d;
    /** The keys, sorted, for the first size slots. */
    public long[] e;
    /** The values, index by index with e. */
    public Object[] f;
    private int size;

    /** initialCapacity may be null for LongSparseArray's default of 10. */
    public s_2(Integer initialCapacity) {
        int capacity = initialCapacity == null ? 10 : Math.max(0, initialCapacity);
        e = new long[capacity];
        f = new Object[capacity];
    }

    private void gc() {
        int n = size;
        int o = 0;
        for (int i = 0; i < n; i++) {
            Object value = f[i];
            if (value != t_2.a) {
                if (i != o) {
                    e[o] = e[i];
                    f[o] = value;
                    f[i] = null;
                }
                o++;
            }
        }
        d = false;
        size = o;
    }

    /** size(): the number of live entries. */
    public int l() {
        if (d) {
            gc();
        }
        return size;
    }

    /** valueAt(index) */
    public Object m(int index) {
        if (d) {
            gc();
        }
        return f[index];
    }

    /** keyAt(index) */
    public long keyAt(int index) {
        if (d) {
            gc();
        }
        return e[index];
    }

    /** get(key): the value stored for key, or null. */
    public Object get(long key) {
        int i = Arrays.binarySearch(e, 0, size, key);
        return i < 0 || f[i] == t_2.a ? null : f[i];
    }

    /** put(key, value) */
    public void put(long key, Object value) {
        int i = Arrays.binarySearch(e, 0, size, key);
        if (i >= 0) {
            f[i] = value;
            return;
        }
        i = ~i;
        if (i < size && f[i] == t_2.a) {
            e[i] = key;
            f[i] = value;
            return;
        }
        if (d && size >= e.length) {
            gc();
            i = ~Arrays.binarySearch(e, 0, size, key);
        }
        if (size >= e.length) {
            int capacity = Math.max(size + 1, size * 2);
            e = Arrays.copyOf(e, capacity);
            f = Arrays.copyOf(f, capacity);
        }
        if (size - i != 0) {
            System.arraycopy(e, i, e, i + 1, size - i);
            System.arraycopy(f, i, f, i + 1, size - i);
        }
        e[i] = key;
        f[i] = value;
        size++;
    }

    /** remove(key): marks the slot removed; it is compacted on the next size or index read. */
    public void remove(long key) {
        int i = Arrays.binarySearch(e, 0, size, key);
        if (i >= 0 && f[i] != t_2.a) {
            f[i] = t_2.a;
            d = true;
        }
    }
}
