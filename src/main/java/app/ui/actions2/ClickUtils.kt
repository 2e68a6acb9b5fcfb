package app.ui.actions2

import android.view.View
import androidx.lifecycle.LifecycleOwner

/** Click helpers the fragments call in their Java-style static form. */
object ClickUtils {
    /**
     * Runs [action] on a click and keeps [view] disabled for [intervalMillis] after it, so a double
     * tap doesn't run it twice; the wait runs in [owner]'s lifecycle scope.
     */
    @JvmStatic
    fun setDebouncedClick(intervalMillis: Long, view: View, owner: LifecycleOwner, action: () -> Any?) {
        view.setOnClickListener(DebouncedClickListener(intervalMillis, view, owner) { action() })
    }
}
