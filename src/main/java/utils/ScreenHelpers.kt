package utils

import android.content.Intent
import android.content.res.Resources
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.actions2.ViewUtils
import kotlin.math.roundToInt

// Small screen helpers of the food logging sheets.

/** [dp] density-independent pixels in whole pixels of this device. */
fun dpToPxInt(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

/** Whether the device has a usable network connection. */
fun Fragment.hasConnection(): Boolean = ViewUtils.isNetworkAvailable(requireContext())

/** Whether [fragment] may still touch its views: added, not being removed, with a view. */
fun isSafe(fragment: Fragment): Boolean = fragment.isAdded && !fragment.isRemoving && fragment.view != null

/**
 * Clicks on [view] run [action] at most once per [intervalMillis] (a double tap runs it once), and
 * only while [owner] is at least started.
 */
fun setDebouncedClick(intervalMillis: Long, view: View, owner: LifecycleOwner, action: () -> Unit) {
    var lastClick = 0L
    view.setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < intervalMillis) return@setOnClickListener
        lastClick = now
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) action()
    }
}

/**
 * The paywall for a premium feature ([source] names it, e.g. "TALLARIA_TEXT"), as ViewUtils.showPaywall
 * opens it: with the caller's [intent] and result [launch] when given.
 */
fun Fragment.showPurchaseDialog(intent: Intent?, launch: ((Intent) -> Unit)?, source: String) =
    ViewUtils.showPaywall(this, intent, launch, source)

/** A short message at the bottom of the screen, while the fragment is attached. */
fun Fragment.toastModern(message: String) {
    val context = context ?: return
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
