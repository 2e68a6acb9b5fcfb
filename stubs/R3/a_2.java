// Stand-in for androidx.hilt.navigation.compose.HiltViewModelKt under the name the minifier left
// (R3.a_2): a(owner, composer) is createHiltViewModelFactory, called in compiled form.
package R3;

import androidx.compose.runtime.Composer;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class a_2 {
    private a_2() {
    }

    /** HiltViewModelKt.createHiltViewModelFactory(owner): Hilt's factory over the owner's default one, or null. */
    public static ViewModelProvider.Factory a(ViewModelStoreOwner owner, Composer composer) {
        return HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
    }
}
