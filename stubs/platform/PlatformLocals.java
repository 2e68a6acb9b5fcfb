// Readable name the decompiled Compose code gives to Compose UI's composition locals (package
// platform).
package platform;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

public final class PlatformLocals {
    private PlatformLocals() {
    }

    /** LocalDensity */
    public static final ProvidableCompositionLocal<Density> DENSITY = CompositionLocalsKt.getLocalDensity();
    /** LocalDensity, under the name the paywall screen reads it by. */
    public static final ProvidableCompositionLocal<Density> localDensity = DENSITY;
}
