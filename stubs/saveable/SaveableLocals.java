// Compose's SaveableStateRegistryKt as the compiled code reads it (saveable.SaveableLocals): key is
// LocalSaveableStateRegistry, whose static the merged default-value lambda of that local reads.
package saveable;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;

public final class SaveableLocals {
    private SaveableLocals() {
    }

    /** LocalSaveableStateRegistry. */
    public static final ProvidableCompositionLocal key = SaveableStateRegistryKt.getLocalSaveableStateRegistry();
}
