// lifecycle-viewmodel-compose's LocalViewModelStoreOwner as the compiled code reads it
// (lifecyclelocals.StoreLocal): key is its CompositionLocal (default null), which the library keeps
// private (read once by reflection). A reading: the merged lambda only reads key and yields null.
package lifecyclelocals;

import androidx.compose.runtime.ProvidableCompositionLocal;

import locals.PrivateLocals;

public final class StoreLocal {
    private StoreLocal() {
    }

    public static final ProvidableCompositionLocal key = PrivateLocals.read(
            "androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner", "LocalViewModelStoreOwner");
}
