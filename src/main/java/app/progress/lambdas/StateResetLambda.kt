package app.progress.lambdas

import androidx.compose.runtime.MutableState

/**
 * A sheet's dismiss callback (ComposeSectionRenderer, kind 28 for the body-measure sheet): the
 * state that keeps the sheet shown is set to false.
 */
class StateResetLambda(
    private val visibleState: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (visibleState as MutableState<Any?>).value = false
    }
}
