package callbacks

import android.util.Log

/**
 * Callbacks that need nothing from the screen that sets them, chosen by kind: 6 is the success of
 * the write that creates the user's medals document on the plan's first start (logged), 8 is the
 * dismissal of the plan's "session expired" dialog (logged; the dialog's button does the work).
 */
class StaticCallbacks(private val kind: Int) : (Any?) -> Unit, () -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            6 -> Log.d("PlanFragment", "medals document written")
            else -> invoke()
        }
    }

    override fun invoke() {
        when (kind) {
            8 -> Log.d("PlanFragment", "session dialog dismissed")
            else -> Log.d("PlanFragment", "callback $kind")
        }
    }
}
