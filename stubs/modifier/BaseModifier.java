// Readable name the decompiled Compose code gives to Compose UI's empty Modifier (the Modifier
// companion, which every modifier chain starts from).
package modifier;

import androidx.compose.ui.Modifier;

public final class BaseModifier {
    private BaseModifier() {
    }

    /** Modifier (the companion: the empty modifier). */
    public static final Modifier INSTANCE = Modifier.Companion;
}
