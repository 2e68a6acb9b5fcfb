package util

import androidx.fragment.app.Fragment
import app.dialogs2.SpinnerFragment

/**
 * The loading spinner a screen shows while a request runs: [show] puts it over [fragment]'s
 * screen (once), [hide] takes it away.
 */
class LoadingStateHolder {
    private var spinner: SpinnerFragment? = null

    fun show(fragment: Fragment) {
        if (spinner?.isAdded == true || !fragment.isAdded) return
        spinner = SpinnerFragment.newInstance().also { it.show(fragment.parentFragmentManager, "") }
    }

    fun hide() {
        spinner?.dismissAllowingStateLoss()
        spinner = null
    }
}

/** A loading spinner holder, not showing yet. */
fun createStateHolder(): LoadingStateHolder = LoadingStateHolder()
