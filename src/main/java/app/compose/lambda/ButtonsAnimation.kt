package app.compose.lambda

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import app.ui.actions2.ViewUtils

/**
 * The step of the onboarding's timed sequence (DelayedAnimation, 250 ms after the third step shows):
 * the buttons of [fragment]'s view are shown again and slide into place, each from [offset] px below,
 * fading in over [durationMs] ms. [defaults] is the compiled default mask of the call (every argument
 * is given). Reading: no file shows more of the step than its name and arguments; nothing happens
 * before the fragment has a view.
 */
@Suppress("UNUSED_PARAMETER")
internal fun ViewUtils.restoreAndAnimteButtonsViews(fragment: Fragment, offset: Int, durationMs: Long, defaults: Int) {
    val root = fragment.view ?: return
    buttonsOf(root).forEach { button ->
        button.visibility = View.VISIBLE
        button.alpha = 0f
        button.translationY = offset.toFloat()
        button.animate().alpha(1f).translationY(0f).setDuration(durationMs).start()
    }
}

private fun buttonsOf(view: View): List<View> = when (view) {
    is Button -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { buttonsOf(view.getChildAt(it)) }
    else -> emptyList()
}
