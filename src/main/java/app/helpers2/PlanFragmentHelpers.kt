package app.helpers2

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.actions2.ViewUtils
import app.ui.actions2.setVisible
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import helpers.FragmentChecks

// Helpers the plan screen (PlanFragment) and its observers call on a fragment.

/** True while the fragment is added, has its view and is visible. */
fun Fragment.isFragmentVisible(): Boolean = ViewUtils.isFragmentVisible(this)

/** Whether this fragment may update its views now for [owner] (see FragmentChecks.canUpdateUi). */
fun Fragment.isSafeToUpdate(owner: Fragment): Boolean = FragmentChecks.canUpdateUi(this, owner)

/**
 * A snackbar on [view] with [message] and the icon [iconResId]; with [hasAction] it offers
 * [action] and stays longer. [defaultsMask] is the compiled caller's mask of the arguments left to
 * their defaults (the margin and the anchor), which stay at their defaults here.
 */
fun Fragment.showActionSnackbar(
    view: View,
    message: String,
    iconResId: Int,
    hasAction: Boolean,
    action: () -> Any?,
    defaultsMask: Int = 0,
) {
    ViewUtils.showSnackbar(this, view, message, iconResId, hasAction, { action() })
}

/** Tells the user about a failure (a short message). */
fun Fragment.showErrorMessage(message: String) {
    ViewUtils.showErrorMessage(this, message)
}

/**
 * Opens the paywall for [source] (the feature the user asked for): through [launch] when given,
 * so the result reaches the caller, else started plainly; [intent] carries the caller's extras.
 */
fun Fragment.showPremiumPaywall(intent: Intent?, launch: ((Intent) -> Unit)?, source: String) {
    ViewUtils.showPaywall(this, intent, launch, source)
}

/** Shows or hides the plan's loading overlay (the atom animation over the plan). */
fun PlanFragment.showProgressLoading(show: Boolean) {
    binding?.clAtomLoading?.setVisible(show)
}
