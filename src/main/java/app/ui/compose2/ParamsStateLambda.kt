package app.ui.compose2

import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * A tap that opens a picker of the custom-serving sheet (ComposeSectionRenderer, kind 14: the unit
 * text): the state that shows the picker is set to true.
 */
class ParamsStateLambda(
    private val params: ComposeParams,
    private val shownState: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (shownState as MutableState<Any?>).value = true
    }
}
