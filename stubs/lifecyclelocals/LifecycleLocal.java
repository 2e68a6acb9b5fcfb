// lifecycle-runtime-compose's LocalLifecycleOwner as the compiled code reads it
// (lifecyclelocals.LifecycleLocal): key is the local. A reading: the merged lambda only reads key.
package lifecyclelocals;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

public final class LifecycleLocal {
    private LifecycleLocal() {
    }

    public static final ProvidableCompositionLocal key = LocalLifecycleOwnerKt.getLocalLifecycleOwner();
}
