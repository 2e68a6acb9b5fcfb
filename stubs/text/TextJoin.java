// Readable name the decompiled code gives to Kotlin's string concatenation helper (Intrinsics.stringPlus).
package text;

public final class TextJoin {
    private TextJoin() {
    }

    /** prefix + value */
    public static String join(String prefix, Object value) {
        return prefix + value;
    }
}
