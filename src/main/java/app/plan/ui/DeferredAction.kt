package app.plan.ui

import app.plan.support.ContextHelper
import app.ui.callbacks.ActionListener

// kind 0 crea el helper con el contexto del adapter; cualquier otro notifica al listener
class DeferredAction(val adapter: PlanAdapter, val kind: Int) : () -> Any {

    /**
     * Kind 0 returns the new helper. Any other kind returns Unit, and a null listener skips the
     * notification.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> ContextHelper(adapter.context)
            else -> {
                (adapter.listener as ActionListener?)?.onDataLoaded()
                Unit
            }
        }
    }
}
