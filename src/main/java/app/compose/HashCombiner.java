package app.compose;

/**
 * Small steps shared by the data classes' hashCode and toString and by label formatting: the
 * minifier moved them out of their callers into one place.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    /** One step of a data class hash: (acc + value's hash) * multiplier. */
    public static int addIntHash(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    /** Appends the last field and the closing text, and returns the whole string. */
    public static String appendAndClose(StringBuilder sb, int value, String close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
