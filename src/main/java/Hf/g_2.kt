package Hf

import androidx.compose.runtime.Composer

/** Restart block of the text dialog's button row (`jb.ButtonRow`, [kind] 2). */
class g_2(
    private val onDismiss: Function0<Any?>,
    private val onConfirm: Function1<Any?, Any?>,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        jb.ButtonRow(T0.t_2.K(changed or 1), composer, onDismiss, onConfirm)
    }
}
