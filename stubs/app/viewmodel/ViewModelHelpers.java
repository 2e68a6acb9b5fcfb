// Readable name the decompiled paywall screen (app/paywall/PaywallScreen.kt) gives to steps R8 outlined
// from its compiled body (package app.viewmodel): the replaceable group around its view model lookups
// with the box (kotlin.jvm.internal.A_2, Ref.ObjectRef as the minifier left it) one of them is kept in,
// and the head of hiltViewModel() (its two groups and Hilt's factory).
package app.viewmodel;

import androidx.compose.runtime.Composer;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelHelpers {
    private ViewModelHelpers() {
    }

    /** A new box for a value the group's code sets, then composer.startReplaceableGroup(key). */
    @SuppressWarnings("deprecation")
    public static kotlin.jvm.internal.A_2 startRefGroup(int key, Composer composer) {
        kotlin.jvm.internal.A_2 ref = new kotlin.jvm.internal.A_2(0);
        composer.startReplaceableGroup(key);
        return ref;
    }

    /**
     * What hiltViewModel() does before its viewModel(...) call: startReplaceableGroup(outerKey), Hilt's
     * factory for owner (createHiltViewModelFactory), startReplaceableGroup(innerKey). The caller ends
     * both groups after the view model is looked up.
     */
    @SuppressWarnings("deprecation")
    public static ViewModelProvider.Factory createFactory(Composer composer, int outerKey, ViewModelStoreOwner owner,
            Composer factoryComposer, int innerKey) {
        return shortcuts.Shortcuts.hiltViewModelFactory(composer, outerKey, owner, factoryComposer, innerKey);
    }
}
