package app.extensions

import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.ui.actions2.ViewUtils
import helpers.FragmentChecks

// View and fragment helpers of the plan list's rows.

/** VISIBLE when visible, otherwise GONE. */
fun View.viewVisibility(visible: Boolean) = ViewUtils.setVisible(this, visible)

/**
 * The focus highlight of a row: the view fades in, stays for durationMillis and fades out again.
 */
fun View.animateFocus(durationMillis: Long) {
    visibility = View.VISIBLE
    alpha = 0f
    animate().alpha(1f).setStartDelay(0).setDuration(FADE_MILLIS).withEndAction {
        animate().alpha(0f).setStartDelay(durationMillis).setDuration(FADE_MILLIS).withEndAction {
            visibility = View.GONE
        }.start()
    }.start()
}

private const val FADE_MILLIS = 300L

/** Whether this fragment may update its UI now for owner (see FragmentChecks.canUpdateUi). */
fun Fragment.canUpdateUi(owner: Fragment?): Boolean = FragmentChecks.canUpdateUi(this, owner ?: this)

/** Sets the checked state without telling listener, then listens with listener again. */
fun CompoundButton.eventType(checked: Boolean, listener: CompoundButton.OnCheckedChangeListener?) =
    ViewUtils.setCheckedSilently(this, checked, listener)

/** True while the fragment is added, has its view and is visible. */
fun Fragment.isFragmentVisible(): Boolean = ViewUtils.isFragmentVisible(this)

/** Runs action on a tap of view, ignoring further taps for intervalMillis (while owner lives). */
fun repeatedCoroutine(intervalMillis: Long, view: View, owner: LifecycleOwner, action: (View) -> Unit) =
    ViewUtils.debounceClicks(intervalMillis, view, owner, action)
