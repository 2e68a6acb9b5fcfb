// Compose runtime's ScatterSetWrapper (internal to the library) under the name the minifier left (V0.h_2):
// a read-only java.util.Set view of an androidx.collection ScatterSet. Its field d is the set's storage as
// the apply observers copied into app.draleto.callbacks.CallbackDispatcher walk it: d.a the metadata words
// (eight slot bytes each, below 0x80 for a full slot) and d.b the slots. The runtime hands its own wrapper
// to apply observers; this one wraps sets the app builds.
package V0;

import androidx.collection.ScatterSet;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class h_2 extends AbstractSet<Object> {
    /** The storage of a ScatterSet: a the metadata words, b the slots. */
    public static final class Storage {
        public final long[] a;
        public final Object[] b;

        Storage(long[] metadata, Object[] elements) {
            a = metadata;
            b = elements;
        }
    }

    private final ScatterSet<?> set;

    /** The wrapped set's storage (the library publishes it for its inline functions). */
    public final Storage d;

    public h_2(ScatterSet<?> set) {
        this.set = set;
        d = new Storage(set.metadata, set.elements);
    }

    @Override
    public int size() {
        return set.getSize();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean contains(Object o) {
        return ((ScatterSet<Object>) set).contains(o);
    }

    @Override
    public Iterator<Object> iterator() {
        final long[] metadata = d.a;
        final Object[] elements = d.b;
        return new Iterator<Object>() {
            private int next = advance(0);

            private int advance(int from) {
                for (int i = from; i < elements.length; i++) {
                    long word = metadata[i >> 3];
                    if (((word >> ((i & 7) << 3)) & 0xFFL) < 0x80L) {
                        return i;
                    }
                }
                return elements.length;
            }

            @Override
            public boolean hasNext() {
                return next < elements.length;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                Object element = elements[next];
                next = advance(next + 1);
                return element;
            }
        };
    }
}
