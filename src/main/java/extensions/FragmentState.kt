package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject

/** Hides the soft keyboard of the fragment's window (ViewUtils.hideKeyboard). */
fun Fragment.hideKeyboard() = ViewUtils.hideKeyboard(this)

/** Whether the fragment is still added to its activity and owner not yet destroyed (ViewUtils.isAttached). */
fun isFragmentAttached(fragment: Fragment, owner: LifecycleOwner): Boolean = ViewUtils.isAttached(fragment, owner)

/** Shows or hides the screen's loading indicator (ViewUtils.setLoadingState). */
fun Fragment.setLoadingState(isLoading: Boolean) = ViewUtils.setLoadingState(this, isLoading)

/**
 * An error alert with the error robot image and a single button: [buttonText] closes it and runs
 * [onButton].
 */
fun Fragment.showErrorDialog(title: String, message: String, buttonText: String, onButton: () -> Unit) {
    val alert = AlertDialogObject(
        title = title,
        body = message,
        drawable = R.drawable.ic_error_robot_icon,
        positiveButtonText = buttonText,
        onClickListenerPositiveButton = onButton,
        singleOption = true,
    )
    ViewUtils.showAlertDialog(this, alert)
}

/** Whether the fragment is added and its view exists, so its views can be changed. */
fun Fragment.isReady(): Boolean = ViewUtils.isViewReady(this)
