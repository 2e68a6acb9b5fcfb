package app.ui.actions2

import androidx.fragment.app.Fragment

/**
 * The feedback a list or menu action gives before it runs (the food scan, meal menu, alert and
 * team screens' clicks): a short vibration when [vibrations] (the user's tap setting,
 * UserSession.psd) allows it.
 */
fun Fragment.canPerformAction(vibrations: Boolean) {
    ViewUtils.vibrate(this, vibrations)
}
