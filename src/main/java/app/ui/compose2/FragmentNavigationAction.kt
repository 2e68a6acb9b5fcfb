package app.ui.compose2

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * The header's back arrow of a screen (ScreenContentLambda kind 0 builds it with kind 1): goes back
 * one screen in [fragment]'s navigation graph.
 */
class FragmentNavigationAction(
    private val fragment: Fragment,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}
