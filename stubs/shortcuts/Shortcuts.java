// Readable name the decompiled cancel-flow screen (app/paywall/PaywallScreenKt.kt) gives to steps R8
// outlined from its compiled body (package shortcuts): the replaceable group around its view model
// lookups with the box they are kept in, the head of hiltViewModel() (its two groups and Hilt's
// factory) and a spacer that ends the enclosing group.
package shortcuts;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Ref;

public final class Shortcuts {
    private Shortcuts() {
    }

    /** composer.startReplaceableGroup(key), and a new box for a value the group's code sets. */
    @SuppressWarnings("deprecation")
    public static Ref.ObjectRef<Object> startGroupWithRef(int key, Composer composer) {
        Ref.ObjectRef<Object> ref = new Ref.ObjectRef<>();
        composer.startReplaceableGroup(key);
        return ref;
    }

    /**
     * What hiltViewModel() does before its viewModel(...) call: startReplaceableGroup(outerKey), Hilt's
     * factory for owner (createHiltViewModelFactory), startReplaceableGroup(innerKey). The caller ends
     * both groups after the view model is looked up.
     */
    @SuppressWarnings("deprecation")
    public static ViewModelProvider.Factory hiltViewModelFactory(Composer composer, int outerKey,
            ViewModelStoreOwner owner, Composer factoryComposer, int innerKey) {
        composer.startReplaceableGroup(outerKey);
        ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, factoryComposer, 0);
        factoryComposer.startReplaceableGroup(innerKey);
        return factory;
    }

    /** Spacer(modifier.height(height.dp)), then the end of the enclosing group (a node when isNode). */
    public static void spacerThenEnd(Modifier modifier, float height, Composer composer, boolean isNode) {
        spacing.SpacingHelpers.spacerAndEnd(modifier, height, composer, isNode);
    }
}
