package extensions

import android.view.View
import app.ui.actions2.SerializationUtils

/**
 * Shows a row's highlight view for [durationMillis]: the view (just made visible by the caller) is
 * hidden again once the highlight has played, as the meal plan builder's rows do with their focus
 * views (SerializationUtils.hideAfterDelay), then [onEnd] runs. [defaultsMask] is the compiled
 * default-argument mask the decompiled callers pass; the values given are used as they are.
 */
fun View.playAnimation(durationMillis: Long, onEnd: (() -> Unit)?, defaultsMask: Int) {
    SerializationUtils.hideAfterDelay(this, durationMillis)
    if (onEnd != null) postDelayed({ onEnd() }, durationMillis)
}
