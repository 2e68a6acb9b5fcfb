// Readable name the decompiled Compose code gives to Modifier.Companion (package ui), the empty modifier
// chains start from.
package ui;

import androidx.compose.ui.Modifier;

public final class ModifierCompanion {
    private ModifierCompanion() {
    }

    /** Modifier (the companion object) */
    public static final Modifier INSTANCE = Modifier.Companion;
}
