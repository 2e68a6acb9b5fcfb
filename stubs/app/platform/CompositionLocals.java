// Readable name the decompiled Compose code of the week screens gives to Compose UI's composition
// locals (package app.platform).
package app.platform;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

public final class CompositionLocals {
    private CompositionLocals() {
    }

    /** LocalDensity */
    public static final ProvidableCompositionLocal<Density> LocalDensity = CompositionLocalsKt.getLocalDensity();
}
