// activity-compose's LocalOnBackPressedDispatcherOwner as the compiled code reads it (locals.OwnerLocal):
// key is its CompositionLocal (default null), which the library keeps private (read once by
// reflection). Which owner local this is is a reading: the merged lambda only reads key and yields null.
package locals;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class OwnerLocal {
    private OwnerLocal() {
    }

    public static final ProvidableCompositionLocal key = PrivateLocals.read(
            "androidx.activity.compose.LocalOnBackPressedDispatcherOwner", "LocalOnBackPressedDispatcherOwner");
}
