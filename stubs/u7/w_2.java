// Stand-in for a class of code sequences R8 outlined from compiled Compose functions (u7.w_2): the opening
// steps of hiltViewModel() (its group, its Hilt factory, the group of viewModel()) and a spacer that closes
// the caller's node. Each member repeats the steps the call sites had inline, through the real Compose
// runtime, foundation-layout and hilt-navigation-compose functions.
package u7;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.A_2;

public final class w_2 {
    private w_2() {
    }

    /**
     * Opens the replaceable group key and returns an empty box for the view model the caller gets in
     * it (the caller closes the group).
     */
    public static A_2 j(int key, Composer composer) {
        composer.startReplaceGroup(key);
        return new A_2(0);
    }

    /**
     * hiltViewModel()'s first steps for owner: opens its group (hiltKey), makes the Hilt factory for
     * owner, and opens the group of the viewModel() call that follows (viewModelKey); the caller
     * closes both after viewModel().
     */
    public static ViewModelProvider.Factory f(Composer composer, int hiltKey, ViewModelStoreOwner owner,
                                              Composer viewModelComposer, int viewModelKey) {
        composer.startReplaceGroup(hiltKey);
        ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composer, 8);
        viewModelComposer.startReplaceGroup(viewModelKey);
        return factory;
    }

    /**
     * A Spacer of the given height (dp) on modifier, then the end of the node (isNode) or replaceable
     * group the caller opened.
     */
    public static void p(Modifier modifier, float height, Composer composer, boolean isNode) {
        SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(modifier, height), composer, 0);
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }

    /** p with the height given as a whole number of dp. */
    public static void p(Modifier modifier, int height, Composer composer, boolean isNode) {
        p(modifier, (float) height, composer, isNode);
    }
}
