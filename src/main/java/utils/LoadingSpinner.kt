package utils

import androidx.fragment.app.Fragment
import app.dialogs2.SpinnerFragment

private const val LOADING_TAG = "LOADING_SPINNER"

/**
 * Shows the loading spinner over this screen ([loading] true) or closes it (false); showing it
 * twice keeps one spinner.
 */
fun Fragment.setLoading(loading: Boolean) {
    if (!isAdded) return
    val manager = childFragmentManager
    manager.executePendingTransactions()
    val shown = manager.findFragmentByTag(LOADING_TAG) as? SpinnerFragment
    if (loading) {
        if (shown == null) SpinnerFragment.newInstance().show(manager, LOADING_TAG)
    } else {
        shown?.dismissAllowingStateLoss()
    }
}
