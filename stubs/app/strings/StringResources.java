// Readable name the decompiled Compose code gives to Compose UI's stringResource (package
// app.strings), called in compiled form with the composer.
package app.strings;

import androidx.compose.runtime.Composer;

public final class StringResources {
    private StringResources() {
    }

    /** stringResource(id) */
    public static String stringResource(Composer composer, int id) {
        return strings.StringResources.stringOf(composer, id);
    }
}
