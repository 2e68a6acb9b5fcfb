// activity-compose's LocalActivityResultRegistryOwner as the compiled code reads it
// (locals.RegistryLocal): key is its CompositionLocal (default null), which the library keeps private
// (read once by reflection). Which local this is is a reading: the merged lambda only reads key and
// yields null.
package locals;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class RegistryLocal {
    private RegistryLocal() {
    }

    public static final ProvidableCompositionLocal key = PrivateLocals.read(
            "androidx.activity.compose.LocalActivityResultRegistryOwner", "LocalComposition");
}
