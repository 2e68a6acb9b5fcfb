// Guava's Ints.IntArrayAsList (private in Guava) as the minifier left it (fb.b_2): a fixed-size list
// view of the ints d[e..f), written after Guava's. Writes go through to the array.
package fb;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class b_2 extends AbstractList<Integer> implements RandomAccess {
    /** The backing array. */
    public final int[] d;
    /** The first index of the view. */
    public final int e;
    /** The end of the view (exclusive). */
    public final int f;

    public b_2(int start, int end, int[] array) {
        d = array;
        e = start;
        f = end;
    }

    @Override
    public int size() {
        return f - e;
    }

    @Override
    public Integer get(int index) {
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException("index " + index + " of size " + size());
        }
        return d[e + index];
    }

    @Override
    public Integer set(int index, Integer element) {
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException("index " + index + " of size " + size());
        }
        int old = d[e + index];
        d[e + index] = element;
        return old;
    }
}
