package app.meals.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Steps of the compiled composables that the compiler outlined and the minifier merged into one
 * class (w_2): the opening of `hiltViewModel()` ([f]), a box for a view model read inside a group
 * ([j]), and a closing spacer ([p]).
 */
object w_2 {
    /**
     * Opens the two groups of an inlined `hiltViewModel()` ([outerKey], [innerKey]) and returns Hilt's
     * factory for [owner]; the caller reads the view model and closes both groups.
     */
    @JvmStatic
    fun f(composer: Composer, outerKey: Int, owner: ViewModelStoreOwner, innerComposer: Composer, innerKey: Int): ViewModelProvider.Factory? {
        composer.startReplaceGroup(outerKey)
        val factory = R3.a_2.a(owner, composer)
        innerComposer.startReplaceGroup(innerKey)
        return factory
    }

    /** Opens the group [key] and returns an empty box for what the group reads. */
    @JvmStatic
    fun j(key: Int, composer: Composer): kotlin.jvm.internal.A_2 {
        composer.startReplaceGroup(key)
        return kotlin.jvm.internal.A_2(0)
    }

    /** A spacer [height] dp high on [modifier], then the end of the current group ([isNode]: a layout node). */
    @JvmStatic
    fun p(modifier: Modifier, height: Float, composer: Composer, isNode: Boolean) {
        p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(modifier, height))
        if (isNode) composer.endNode() else composer.endReplaceGroup()
    }
}
