// Readable name the decompiled Compose code gives to Compose UI's StringResources_androidKt (package
// strings), called in compiled form with the composer.
package strings;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class StringResources {
    private StringResources() {
    }

    /** stringResource(id) */
    public static String stringOf(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** stringResource(id), under the name the macros sheet calls it by. */
    public static String get(Composer composer, int id) {
        return stringOf(composer, id);
    }

    /** stringResource(id, *args) */
    public static String formattedStringOf(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }

    /** stringResource(id), under the name the paywall screen calls it by. */
    public static String stringResource(Composer composer, int id) {
        return stringOf(composer, id);
    }

    /** stringResource(id, *args), under the name the paywall screen calls it by. */
    public static String formattedStringResource(int id, Object[] args, Composer composer) {
        return formattedStringOf(id, args, composer);
    }
}
