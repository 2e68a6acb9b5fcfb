package app.ui.compose2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment

/**
 * The click of a menu row with an icon and a label (ComposeScreenLambda kind 0, drawn while its menu is
 * open): [kind] 3 closes the menu ([menuState] off) and runs the row's action, which the menu's owner
 * keeps in [action] (a Ref box, kotlin.jvm.internal.A_2) once it has built it; an empty box runs nothing.
 * [fragment] and [context] are kept as the row gives them: no file tells what else the row does with them.
 */
class OnClickLambda(
    private val action: kotlin.jvm.internal.A_2,
    private val menuState: MutableState<*>,
    private val fragment: Fragment,
    private val context: Context,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            3 -> {
                (menuState as MutableState<Any?>).value = false
                (action.d as? Function0<*>)?.invoke()
            }
            else -> throw IllegalArgumentException("OnClickLambda: no action $kind")
        }
    }
}
