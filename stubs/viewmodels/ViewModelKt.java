// lifecycle-viewmodel-compose's viewModel(modelClass, owner, key, factory, extras) in its compiled form,
// for Kotlin files that call the library's file facade (androidx.lifecycle.viewmodel.compose.ViewModelKt)
// by name, which Kotlin source can't: this class under the same simple name hands on to it.
package viewmodels;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelKt {
    private ViewModelKt() {
    }

    /** viewModel(modelClass, viewModelStoreOwner, key, factory, extras) with $changed and $default. */
    public static <VM extends ViewModel> VM viewModel(Class<VM> modelClass, ViewModelStoreOwner owner, String key,
            ViewModelProvider.Factory factory, CreationExtras extras, Composer composer, int changed, int defaults) {
        return androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(modelClass, owner, key, factory, extras,
                composer, changed, defaults);
    }
}
