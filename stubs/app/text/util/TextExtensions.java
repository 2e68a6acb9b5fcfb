// Readable name the decompiled Compose code gives to Kotlin's String.capitalize (package
// app.text.util): the first character in upper case, in the default locale.
package app.text.util;

import java.util.Locale;

public final class TextExtensions {
    private TextExtensions() {
    }

    /** text with its first character title-cased ("lunes" gives "Lunes"). */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }
}
