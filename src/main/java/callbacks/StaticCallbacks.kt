package callbacks

import android.util.Log

/**
 * Callbacks that need nothing from the screen that sets them, chosen by kind. Kind 6 is the
 * success of the write that creates the user's medals document when the plan first opens; it is
 * only logged.
 */
class StaticCallbacks(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            6 -> Log.d("PlanFragment", "medals document written")
            else -> Log.d("PlanFragment", "callback $kind: $value")
        }
    }
}
