package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R

/**
 * Builds the plan's message dialog the paywall shows once a purchase went through (kind 2, then the
 * caller turns its loading on) and the plan page shows when its pop-up closes (kind 6). Its callers
 * pass the kind, a flag that is true on every paywall path, and whether the paywall is part of the
 * onboarding; all three are kept in the dialog's arguments.
 */
object PlanDialogFactory {
    const val ARG_KIND = "PLAN_DIALOG_KIND"
    const val ARG_AFTER_PURCHASE = "PLAN_DIALOG_AFTER_PURCHASE"
    const val ARG_FROM_ONBOARDING = "PLAN_DIALOG_FROM_ONBOARDING"

    @JvmStatic
    fun newInstance(kind: Int, afterPurchase: Boolean, fromOnboarding: Boolean): PlanMessageDialog =
        PlanMessageDialog().apply {
            arguments = Bundle().apply {
                putInt(ARG_KIND, kind)
                putBoolean(ARG_AFTER_PURCHASE, afterPurchase)
                putBoolean(ARG_FROM_ONBOARDING, fromOnboarding)
            }
        }

    @JvmStatic
    fun createPlanDialog(kind: Int, afterPurchase: Boolean, fromOnboarding: Boolean): PlanMessageDialog =
        newInstance(kind, afterPurchase, fromOnboarding)
}

/** The dialog itself: one line of text for its kind (no file tells more of its content). */
class PlanMessageDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val kind = arguments?.getInt(PlanDialogFactory.ARG_KIND) ?: 0
        val padding = ViewUtils.dpToPx(24)
        return TextView(requireContext()).apply {
            setPadding(padding, padding, padding, padding)
            setText(if (kind == 2) R.string.pathway_purchase_thank_you else R.string.plan_dialog_factory_message)
        }
    }
}
