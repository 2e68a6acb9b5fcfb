package collect;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * A map that cannot change after it is built. Entries keep the order they were given in; a key
 * given twice is an error.
 */
public final class ReadOnlyMap extends AbstractMap<Object, Object> {
    private final Map<Object, Object> entries;

    private ReadOnlyMap(Map<Object, Object> entries) {
        this.entries = entries;
    }

    /**
     * Builds the map from the first size key/value pairs of alternatingKeysAndValues (key at
     * 2i, value at 2i + 1). The last argument is the builder that collected the pairs, when there
     * is one; it is only read for its name in error messages.
     */
    public static ReadOnlyMap create(int size, Object[] alternatingKeysAndValues, Object builder) {
        ChartDrawBlock.checkNonNegative(size, "size");
        Map<Object, Object> map = new LinkedHashMap<>(Math.max(2, size * 2));
        for (int i = 0; i < size; i++) {
            Object key = alternatingKeysAndValues[2 * i];
            Object value = alternatingKeysAndValues[2 * i + 1];
            ChartDrawBlock.checkEntryNotNull(key, value);
            if (map.put(key, value) != null) {
                throw new IllegalArgumentException("Multiple entries with same key: " + key
                        + (builder == null ? "" : " (" + builder.getClass().getSimpleName() + ")"));
            }
        }
        return new ReadOnlyMap(map);
    }

    @Override
    public Object get(Object key) {
        return this.entries.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return this.entries.containsKey(key);
    }

    @Override
    public int size() {
        return this.entries.size();
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return new AbstractSet<Map.Entry<Object, Object>>() {
            @Override
            public Iterator<Map.Entry<Object, Object>> iterator() {
                final Iterator<Map.Entry<Object, Object>> inner = entries.entrySet().iterator();
                return new Iterator<Map.Entry<Object, Object>>() {
                    @Override
                    public boolean hasNext() {
                        return inner.hasNext();
                    }

                    @Override
                    public Map.Entry<Object, Object> next() {
                        if (!inner.hasNext()) {
                            throw new NoSuchElementException();
                        }
                        Map.Entry<Object, Object> e = inner.next();
                        return new AbstractMap.SimpleImmutableEntry<>(e.getKey(), e.getValue());
                    }
                };
            }

            @Override
            public int size() {
                return entries.size();
            }
        };
    }

    @Override
    public Object put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }
}
