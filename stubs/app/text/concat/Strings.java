// Readable name the decompiled code gives to string concatenation of several parts (package
// app.text.concat): each part as String.valueOf writes it ("null" for null).
package app.text.concat;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class Strings {
    private Strings() {
    }

    public static String concat2(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String concat4(Object a, Object b, Object c, Object d) {
        return String.valueOf(a) + b + c + d;
    }

    public static String concat5(Object a, Object b, Object c, Object d, Object e) {
        return String.valueOf(a) + b + c + d + e;
    }

    /** stringResource(id), called in compiled form (app/actions2/ProgressComposableLambda.kt). */
    public static String string(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
