// Readable name the decompiled Compose code of app/actions2/ProgressComposableLambda.kt gives to
// compose-ui's colorResource (package app.colors): the colour as compiled code passes it, packed.
package app.colors;

import androidx.compose.runtime.Composer;

public final class Colors {
    private Colors() {
    }

    /** colorResource(id), packed */
    public static long color(Composer composer, int id) {
        return md.c_2.o(composer, id);
    }
}
