package app.ui.actions2

import androidx.fragment.app.Fragment

/**
 * Whether [fragment] is shown and attached (ViewUtils.isFragmentReady), in the receiver form the
 * dialogs call it in (`dialog.isActive(dialog)`).
 */
@Suppress("UnusedReceiverParameter")
fun Fragment.isActive(fragment: Fragment): Boolean = ViewUtils.isFragmentReady(fragment)
