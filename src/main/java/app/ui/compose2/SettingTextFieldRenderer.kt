/*
 * Forwards a stored set of text field arguments to y1.c_2.s, together with the composer received
 * as o.
 */
package app.ui.compose2
import T0.*

class SettingTextFieldRenderer(
    val name: String,
    val value: String,
    val textStyle: o1.q_2,
    val enabled: Boolean,
    val readOnly: Boolean,
    val singleLine: Boolean,
    val isError: Boolean,
    val onValueChange: ck.a_2,
    val modifier: b1.c_2,
    val onClickListener: ck.a_2,
    val changed: Int,
    val changedFlags: Int,
    val flags: Int,
) : ck.n_2 {
    override fun invoke(
        o: Any?,
        o2: Any?,
    ): Any? {
        val composer = o as T0.n_2
        // changed is ORed with 1 before T0.t_2.K, changedFlags goes through K unchanged, and flags
        // is passed raw; o2 is ignored.
        y1.c_2.s(
            name,
            value,
            textStyle,
            enabled,
            readOnly,
            singleLine,
            isError,
            onValueChange,
            modifier,
            onClickListener,
            composer,
            T0.t_2.K(changed or 1),
            T0.t_2.K(changedFlags),
            flags,
        )
        return Unit
    }
}
