package app.ui.actions2

import androidx.fragment.app.Fragment

/**
 * The short message of [fragment] (ViewUtils.showMessage), in the two-argument form the decompiled
 * dispatchers call the showMessage extension in.
 */
fun showMessage(fragment: Fragment, message: String) = ViewUtils.showMessage(fragment, message)

/** The short message of this fragment (ViewUtils.showMessage), under the name the import screen calls it by. */
fun Fragment.appMsg(message: String) = ViewUtils.showMessage(this, message)
