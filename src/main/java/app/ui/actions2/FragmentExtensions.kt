@file:JvmName("FragmentExtensions")

package app.ui.actions2

import androidx.fragment.app.Fragment
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject

// Extension forms of the ViewUtils and SerializationUtils helpers, and the forms that take the
// fragment first.

/** Shows alertDialog over this fragment, see ViewUtils.showAlertDialog. */
fun Fragment.showAlertDialog(alertDialog: AlertDialogObject, canDismissOnSwipe: Boolean = true) =
    ViewUtils.showAlertDialog(this, alertDialog, canDismissOnSwipe)

@JvmName("showAlertDialogOn")
fun showAlertDialog(fragment: Fragment, alertDialog: AlertDialogObject, canDismissOnSwipe: Boolean = true) =
    ViewUtils.showAlertDialog(fragment, alertDialog, canDismissOnSwipe)

/** The params' fragment form (ComposeParams.fragment): shows alertDialog over the fragment, nothing once the screen has none. */
@JvmName("showAlertDialogOnParamsFragment")
fun showAlertDialog(fragment: Fragment?, alertDialog: AlertDialogObject, canDismissOnSwipe: Boolean = true) {
    if (fragment != null) ViewUtils.showAlertDialog(fragment, alertDialog, canDismissOnSwipe)
}

/** The activity form: shows alertDialog over the activity, see ViewUtils.showAlertDialog. */
@JvmName("showAlertDialogOnActivity")
fun showAlertDialog(activity: android.app.Activity, alertDialog: AlertDialogObject, canDismissOnSwipe: Boolean = true) =
    ViewUtils.showAlertDialog(activity, alertDialog, canDismissOnSwipe)

/** A short toast with message, see ViewUtils.showToast. */
fun Fragment.showToast(message: String) = ViewUtils.showToast(this, message)

/** A long toast with message; nothing when the fragment has no context (detached). */
fun Fragment.showToastLong(message: String) {
    val context = context ?: return
    android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_LONG).show()
}

/** A short toast with message, see ViewUtils.showMessage. */
fun Fragment.showMessage(message: String) = ViewUtils.showMessage(this, message)

/** An independent copy of this object, see SerializationUtils.deepCopy. */
fun <T : Any> T.deepCopy(): T = SerializationUtils.deepCopy(this)

/** This many dp in whole pixels. */
fun Number.dpToPx(): Int = ViewUtils.dpToPx(this)

@JvmName("dpToPxOf")
fun dpToPx(dp: Number): Int = ViewUtils.dpToPx(dp)

/** Whether [fragment] may show a dialog now, see ViewUtils.canShowDialog (the database tab asks it of itself). */
fun Fragment.canShowDialog(fragment: Fragment): Boolean = ViewUtils.canShowDialog(fragment)

/** While [blocked], the window takes no touches (ViewUtils.setTouchBlocked; the settings' language save). */
fun Fragment.setBlockingState(blocked: Boolean) = ViewUtils.setTouchBlocked(this, blocked)

/** A snackbar with [message] over this fragment's view (ViewUtils.showSnackbar). */
fun Fragment.showSnackbar(message: String) = ViewUtils.showSnackbar(this, requireView(), message)
