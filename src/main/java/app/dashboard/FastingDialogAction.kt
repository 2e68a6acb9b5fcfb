package app.dashboard

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

/**
 * The buttons of the dashboard's "discard the running fast?" alert (PlanTouchListener mode 1):
 * kind 0 (cancel) keeps the fast, kind 1 (confirm) discards the running fast from the history; the
 * card follows the fasting state once the fasts are reloaded.
 */
class FastingDialogAction(
    private val fragment: MainDashboardFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind != 1) return
        val fast = fragment.pendingFastState ?: return
        if (fragment.view == null) return
        fragment.fastingViewModel().discardFast(fast).observe(fragment.viewLifecycleOwner) { response ->
            if (response is Response.Error) FastingStartObserver(fragment, 1).onChanged(response)
        }
    }
}
