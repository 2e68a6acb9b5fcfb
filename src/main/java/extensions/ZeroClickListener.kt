package extensions

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.ui.actions2.DebouncedClickListener

/**
 * Runs [action] on a click and keeps the view disabled for [intervalMillis] after it, so repeated
 * taps in that time run nothing; the wait runs in [owner]'s lifecycle scope.
 */
fun View.setOnZeroClickListener(owner: LifecycleOwner, intervalMillis: Long, action: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(intervalMillis, this, owner, action))
}
