/*
 * Holds the three callbacks and the changed flags that a recomposition needs to call
 * PlanOverviewSection again.
 */
package Kh

import androidx.compose.runtime.Composer

/** Restart block of the family plan overview (`jb.PlanOverviewSection`, [kind] 0). */
class m0_2(
    private val onDismiss: Function0<Any?>,
    private val onAction: Function0<Any?>,
    private val onOther: Function0<Any?>,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // changed or 1 sets the lowest bit before T0.t_2.K receives it, so 6 becomes 7 and 7 stays
        // 7.
        jb.PlanOverviewSection(onDismiss, onAction, onOther, composer, T0.t_2.K(changed or 1))
    }
}
