package app.ui.compose2

import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * A tap handler of a compose screen built from its parameters; [kind] picks the tap. Only the kinds a
 * caller builds are written:
 * 27, 28: the taps on the boxes around the custom-serving sheet's name and size fields
 *     (ComposeSectionRenderer, branch 3). The field inside takes the focus itself and nothing the
 *     sheet shows is tied to the box's tap, so it only keeps the press from reaching the sheet under
 *     it (a reading).
 */
class ParamsLambda(
    private val params: ComposeParams,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            27, 28 -> Unit
            else -> throw IllegalArgumentException("ParamsLambda kind $kind")
        }
    }
}
