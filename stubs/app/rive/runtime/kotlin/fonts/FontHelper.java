// Stands in for Rive's FontHelper (app.rive:rive-android, which the registry doesn't serve): the two
// lambdas of its system-font lookup that the minifier moved into the app's dispatchers.
package app.rive.runtime.kotlin.fonts;

import java.io.File;
import java.util.Map;

public final class FontHelper {
    private FontHelper() {
    }

    /** Maps a candidate fonts.xml path to its file (the lookup then keeps the first that exists). */
    public static File a(String path) {
        return new File(path);
    }

    /** Maps a font family entry of the name-to-family map to its family. */
    public static Object b(Map.Entry<?, ?> entry) {
        return entry.getValue();
    }
}
