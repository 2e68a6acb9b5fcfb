// Stand-in for the string-building helpers the minifier left under de.a_2 (Kotlin's outlined string
// concatenations): m(value, prefix) and p(prefix, value) are prefix followed by the value. u(composer)
// is the outlined remember { MutableInteractionSource() } of the family plan's product pager: a new
// source, stored in the composer's current slot.
package de;

public final class a_2 {
    private a_2() {
    }

    /** prefix + value */
    public static String m(long value, String prefix) {
        return prefix + value;
    }

    /** prefix + value */
    public static String p(String prefix, Boolean value) {
        return prefix + value;
    }

    /** MutableInteractionSource(), remembered in [composer]'s current slot */
    public static androidx.compose.foundation.interaction.MutableInteractionSource u(androidx.compose.runtime.Composer composer) {
        androidx.compose.foundation.interaction.MutableInteractionSource source =
                androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
        composer.updateRememberedValue(source);
        return source;
    }
}
