/*
 * Holds the handle's side flag, text direction, manager and changed flags so a recomposition can
 * call SelectableTab again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package M0

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.ResolvedTextDirection

/** Restart block of the text-field selection handle (`jb.SelectableTab`, [kind] 0). */
class r0_2(
    private val changed: Int,
    private val kind: Int,
    private val direction: ResolvedTextDirection,
    private val manager: q0_2,
    private val isStartHandle: Boolean
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // changed or 1 sets the lowest bit before T0.t_2.K receives it. The arguments follow the
        // callee's order, with isStartHandle first rather than the constructor's order.
        jb.SelectableTab(isStartHandle, direction, manager, composer, T0.t_2.K(changed or 1))
    }
}
