/*
 * Turns a view click into a call on the PlanAdapter's listener cast to ActionListener; a null
 * listener does nothing, while a listener of another type throws ClassCastException.
 */
package app.plan.ui

import android.view.View
import app.ui.callbacks.ActionListener

// kind 0 cierra; cualquier otro expande
class ClickHandler(val adapter: PlanAdapter,
                   val kind: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                (adapter.listener as ActionListener?)?.onClose()
            }
            else -> {
                (adapter.listener as ActionListener?)?.setExpanded(true)
            }
        }
    }
}
