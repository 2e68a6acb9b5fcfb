package app.activity

import android.util.Log
import app.planner2.PlanFragment2
import app.ui.actions2.ViewUtils
import app.ui.extensions.showPaywall
import com.dalrivo.technologies.Draleto.refactor.data.local.models.disccount.TemporaryDiscount
import ui.DiscountListener

/**
 * The plan tab's dialog and discount callbacks, one class for several call sites (kind):
 * - 0: the win-back discount listener (applyDiscount): once the discount is saved, the paywall
 *   opens so the user sees the discounted offer; a failure is only logged.
 * - 4: restores the plan's selected date to the day this page shows.
 * - any other kind: a dialog button that only closes its dialog (the dialog dismisses itself).
 */
class DialogActionHandler(
    private val fragment: PlanFragment2?,
    private val kind: Int,
) : () -> Unit, DiscountListener {

    constructor(fragment: PlanFragment2) : this(fragment, 0)

    constructor(kind: Int) : this(null, kind)

    override fun invoke() {
        when (kind) {
            4 -> {
                val page = fragment ?: return
                val record = page.dailyRecord ?: return
                page.plannerViewModel.selectedDateLive.value = record.realRegistrationDate
            }
            else -> Log.d("DialogActionHandler", "dialog closed ($kind)")
        }
    }

    override fun onDiscountApplied(discount: TemporaryDiscount) {
        val page = fragment ?: return
        if (!ViewUtils.isFragmentReady(page)) return
        page.requireActivity().runOnUiThread {
            page.showPaywall(paywallSource = "WIN_BACK")
        }
    }

    override fun onDiscountFailed(failure: Throwable) {
        Log.e("DialogActionHandler", "win-back discount not applied", failure)
    }
}
