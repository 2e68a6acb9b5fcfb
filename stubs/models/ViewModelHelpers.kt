// Readable names the decompiled meal-suggestion sheet (com.bumptech.glide.d_2) gives to the outlined
// opening steps of hiltViewModel() (u7.w_2), handing on to them.
package models

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.A_2

object ViewModelHelpers {
    /** u7.w_2.j: opens group [key] and returns the box the view model is put in. */
    @JvmStatic
    fun startModelRef(key: Int, composer: Composer): A_2 = u7.w_2.j(key, composer)

    /** u7.w_2.f: hiltViewModel()'s group, its Hilt factory for [owner] and viewModel()'s group. */
    @JvmStatic
    fun rememberFactory(composer: Composer, hiltKey: Int, owner: ViewModelStoreOwner, viewModelComposer: Composer, viewModelKey: Int): ViewModelProvider.Factory =
        u7.w_2.f(composer, hiltKey, owner, viewModelComposer, viewModelKey)
}
