// Stands in for Rive's FontHelper (app.rive:rive-android, which the registry doesn't serve): the
// lambdas of its system-font lookup that the minifier moved into the app's dispatchers (Companion.c
// is the font's file in one fonts directory).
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

    /** The lookup's per-font steps. */
    public static final class Companion {
        private Companion() {
        }

        /** The file of [font] in the fonts directory [directory]. */
        public static File c(Fonts.Font font, String directory) {
            return new File(directory, font.getName());
        }
    }

    /** Maps a font family entry of the name-to-family map to its family. */
    public static Object b(Map.Entry<?, ?> entry) {
        return entry.getValue();
    }
}
