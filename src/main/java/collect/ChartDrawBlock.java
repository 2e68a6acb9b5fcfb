package collect;

/**
 * Argument checks used while building the component's read-only maps.
 */
public final class ChartDrawBlock {
    private ChartDrawBlock() {
    }

    /**
     * Rejects a null key or a null value of a map entry, naming the key in the message.
     */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
