package actions

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * The positive button of LambdaDispatcher case 2's food-item alert (kind 7), with what that case
 * hands it: the food item's reference, the screen's coroutine scope and the fragment. The alert's
 * texts are hidden and no file builds case 2, so nothing tells what confirming does: the alert
 * closes itself and this action does nothing more (a reading).
 */
class FragmentScopeAction(
    val foodItem: Ref.ObjectRef<*>,
    val coroutineScope: CoroutineScope,
    val fragment: Fragment,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        android.util.Log.d("FragmentScopeAction", "alert action $kind confirmed")
    }
}
