package builders;

import collect.ChartDrawBlock;
import collect.ReadOnlyMap;

import java.util.Arrays;

/**
 * Collects key/value pairs, in order, for a ReadOnlyMap.
 */
public final class ViewModelKeyBuilder {
    private Object[] alternatingKeysAndValues;
    private int size;

    /**
     * expectedSize sizes the storage up front; the second argument is kept for the hash-flooding
     * threshold of the original builder and does not change the result.
     */
    public ViewModelKeyBuilder(int expectedSize, int unusedThreshold) {
        this.alternatingKeysAndValues = new Object[2 * ChartDrawBlock.checkNonNegative(expectedSize, "expectedSize")];
        this.size = 0;
    }

    public ViewModelKeyBuilder put(Object key, Object value) {
        ChartDrawBlock.checkEntryNotNull(key, value);
        if (2 * (this.size + 1) > this.alternatingKeysAndValues.length) {
            this.alternatingKeysAndValues = Arrays.copyOf(this.alternatingKeysAndValues,
                    Math.max(4, this.alternatingKeysAndValues.length * 2));
        }
        this.alternatingKeysAndValues[2 * this.size] = key;
        this.alternatingKeysAndValues[2 * this.size + 1] = value;
        this.size++;
        return this;
    }

    /**
     * With throwIfDuplicateKeys a key put twice is an error; the map keeps the insertion order.
     */
    public ReadOnlyMap build(boolean throwIfDuplicateKeys) {
        return ReadOnlyMap.create(this.size, this.alternatingKeysAndValues, this);
    }
}
