// Readable name the decompiled Compose code gives to Composer.Companion's Empty marker (package runtime).
package runtime;

import androidx.compose.runtime.Composer;

public final class ComposerDefaults {
    private ComposerDefaults() {
    }

    /** Composer.Empty: what rememberedValue() gives for a slot not yet filled. */
    public static final Object EMPTY = Composer.Companion.getEmpty();
}
