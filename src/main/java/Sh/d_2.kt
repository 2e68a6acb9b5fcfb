package Sh

import androidx.compose.runtime.Composer

/** Restart block of the plan tab's dismissable notice (`jb.DismissableNotice`, [kind] 6). */
class d_2(
    private val changed: Int,
    private val kind: Int,
    private val onDismiss: Function0<Any?>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        jb.DismissableNotice(onDismiss, composer, T0.t_2.K(changed or 1))
    }
}
