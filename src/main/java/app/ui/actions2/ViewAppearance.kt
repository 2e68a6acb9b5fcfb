package app.ui.actions2

import android.view.View
import androidx.fragment.app.Fragment

/** How long a view takes to fade and slide into place. */
private const val ANIMATE_IN_DURATION_MS = 300L

/** Fades the view in from transparent while it slides up into place from a little below. */
fun View.animateIn() {
    alpha = 0f
    translationY = resources.displayMetrics.density * 24f
    animate()
        .alpha(1f)
        .translationY(0f)
        .setDuration(ANIMATE_IN_DURATION_MS)
        .start()
}

/** True while the fragment is added to its activity and its view exists. */
fun Fragment.isViewAvailable(): Boolean = isAdded && view != null
