package ui.widgets

import T0.t_2
import Zd.r_2
import ck.a_2
import ck.n_2
import y7.c_2
import com.bumptech.glide.d_2
import T0.n_2 as Composer
import T0.*

/**
 * caseIndex alone picks which function receives flag and onDismiss. Any value outside 0–3 falls
 * through to r_2.Q, and every case returns Unit.
 */
class DismissCallbackLambda(
    val flag: Boolean,
    val onDismiss: a_2,
    changedFlags: Int,
    val caseIndex: Int
) : n_2 {
    override fun invoke(composer: Any?, changed: Any?): Any = when (caseIndex) {
        0 -> {
            c_2.l(flag, onDismiss, composer as Composer, t_2.K(1))
            Unit
        }
        1 -> {
            a.a_2.c(flag, onDismiss, composer as Composer, t_2.K(49))
            Unit
        }
        2 -> {
            d_2.y(flag, onDismiss, composer as Composer, t_2.K(1))
            Unit
        }
        3 -> {
            d_2.y(flag, onDismiss, composer as Composer, t_2.K(1))
            Unit
        }
        else -> {
            r_2.Q(flag, onDismiss, composer as Composer, t_2.K(1))
            Unit
        }
    }
}
