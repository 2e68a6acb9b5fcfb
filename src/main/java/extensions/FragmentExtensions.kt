package extensions

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.ui.actions2.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.dalrivo.technologies.Draleto.R

/** The string [resId] in the context's (the app's chosen) language. */
fun getLocalizedString(resId: Int, context: Context): String = context.getString(resId)

/** Whether the fragment is added, attached to an activity and not being removed. */
fun isFragmentActive(fragment: Fragment): Boolean = ViewUtils.isFragmentActive(fragment)

/** Whether the fragment can still act on its screen: added, attached and not being removed. */
fun isActive(fragment: Fragment): Boolean = ViewUtils.isFragmentReady(fragment)

/** Whether the fragment's context has a network connection that reaches the internet. */
fun hasInternetConnection(fragment: Fragment): Boolean = ViewUtils.isConnected(fragment)

/**
 * Runs [action] on clicks of [view], ignoring clicks that come within [intervalMillis] of the
 * last one and clicks after [owner] is gone (ViewUtils.debounceClicks).
 */
fun onSafeClick(intervalMillis: Long, view: View, owner: LifecycleOwner, action: (View) -> Unit) {
    ViewUtils.debounceClicks(intervalMillis, view, owner, action)
}

/**
 * Makes a bottom-sheet dialog fragment [ratio] of the screen height tall and opens it fully
 * expanded; a fragment without a shown bottom sheet is left as it is.
 */
fun setDialogHeightRatio(ratio: Float, fragment: DialogFragment) {
    val dialog = fragment.dialog ?: return
    val sheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
    val height = (fragment.resources.displayMetrics.heightPixels * ratio).toInt()
    sheet.layoutParams = sheet.layoutParams.apply { this.height = height }
    val behavior = BottomSheetBehavior.from(sheet)
    behavior.peekHeight = height
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
}

/**
 * A short snackbar with [message] and [icon] at the start of its text. Above [anchor] (or at the
 * bottom, lifted by [customMarginBottom] dp) by default; with [showBelowAnchor], just under
 * [anchor], [customMarginTop] dp lower.
 */
fun Fragment.showSnackBar(
    view: View,
    message: String,
    icon: Int = 0,
    showBelowAnchor: Boolean = false,
    customMarginTop: Int? = null,
    customMarginBottom: Int? = null,
    anchor: View? = null
) {
    if (!ViewUtils.isFragmentReady(this)) return
    val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
    val textView = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
    if (icon != 0 && textView != null) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        textView.compoundDrawablePadding = ViewUtils.dpToPx(8)
    }
    if (showBelowAnchor && anchor != null) {
        // Placed from the top of the view: under the anchor's bottom edge plus the top margin.
        val anchorBottom = IntArray(2).also { anchor.getLocationInWindow(it) }[1] + anchor.height
        val viewTop = IntArray(2).also { view.getLocationInWindow(it) }[1]
        snackbar.view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val barHeight = snackbar.view.measuredHeight
        snackbar.view.translationY =
            (anchorBottom - viewTop + ViewUtils.dpToPx(customMarginTop ?: 0) - view.height + barHeight).toFloat()
    } else {
        if (anchor != null) snackbar.anchorView = anchor
        if (customMarginBottom != null && customMarginBottom > 0) {
            snackbar.view.translationY = -ViewUtils.dpToPx(customMarginBottom).toFloat()
        }
    }
    snackbar.show()
}

/**
 * Matches the system navigation bar to this screen: dark icons on a light bar when [lightBar],
 * light icons otherwise. A dialog fragment sets its dialog's window, other fragments their
 * activity's.
 */
fun Fragment.updateNavigationBar(lightBar: Boolean) {
    val window = (this as? DialogFragment)?.dialog?.window ?: activity?.window ?: return
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = lightBar
}

/**
 * A permission the screen needs was refused: a short vibration (when the user keeps vibration
 * on) and a message that the permission is required.
 */
fun showPermissionDeniedFeedback(fragment: Fragment, vibrate: Boolean) {
    ViewUtils.vibrate(fragment, vibrate)
    val context = fragment.context ?: return
    Toast.makeText(context, R.string.permission_required, Toast.LENGTH_SHORT).show()
}
