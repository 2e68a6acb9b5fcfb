// Readable name the decompiled Compose code gives to the empty Modifier (Modifier.Companion), the
// start of every modifier chain (package app.common).
package app.common;

import androidx.compose.ui.Modifier;

public final class ModifierCompanion {
    private ModifierCompanion() {
    }

    /** Modifier (the companion, the empty modifier) */
    public static final Modifier.Companion INSTANCE = Modifier.Companion;
}
