package extensions

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.ui.actions2.DebouncedClickListener

/**
 * A click listener that ignores taps closer together than throttleTime milliseconds and taps
 * after lifecycleOwner is destroyed.
 */
fun View.setSafeOnClickListener(lifecycleOwner: LifecycleOwner, throttleTime: Long, onSafeClick: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(throttleTime, this, lifecycleOwner, onSafeClick))
}

/** VISIBLE when visible is true, GONE otherwise. */
fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
