package helpers

import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.ui.actions2.SerializationUtils

/**
 * Whether [fragment] can still take results and touch its views: it is added, not being removed
 * and still has its host activity.
 */
fun Fragment.isActiveFor(fragment: Fragment): Boolean =
    fragment.isAdded && !fragment.isRemoving && fragment.activity != null

/** Whether this fragment is added and shown. */
fun Fragment.isAddedAndVisible(): Boolean = isAdded && isVisible

/**
 * Keeps the screen on while [keepOn] holds (or lets it sleep again): a sheet or dialog sets the
 * flag on its own window, any other fragment on its activity's window.
 */
fun Fragment.keepScreenOn(keepOn: Boolean) {
    val window = (this as? DialogFragment)?.dialog?.window ?: activity?.window ?: return
    if (keepOn) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}

/**
 * Runs [action] on a click of [view], ignoring further clicks for [intervalMillis], while [owner]
 * is alive.
 */
fun setDebouncedClickListener(intervalMillis: Long, view: View, owner: LifecycleOwner, action: (View) -> Unit) =
    SerializationUtils.setDebouncedClickListener(intervalMillis, view, owner, action)

/** Shows the view when [condition] holds, else removes it from the layout (GONE). */
fun View.showIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}

/**
 * A snackbar on [view] with [iconRes] (the error icon when [isError] and no icon is given), lifted
 * [bottomMargin] dp above the bottom of the screen; nothing shows once the fragment is gone.
 */
fun Fragment.showSnackbar(view: View, message: String, iconRes: Int = 0, isError: Boolean = false, bottomMargin: Int = 0) =
    app.ui.actions2.ViewUtils.showSnackbar(
        this,
        view,
        message,
        iconResId = if (isError && iconRes == 0) com.dalrivo.technologies.Draleto.R.drawable.ic_error else iconRes,
        marginBottomDp = bottomMargin
    )
