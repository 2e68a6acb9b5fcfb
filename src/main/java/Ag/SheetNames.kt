package Ag

import androidx.lifecycle.Observer

/*
 * Callbacks of the log-items sheet (LogItemBottomSheet) under the names the minifier left in Ag.
 */

/** The back-press callback shared by many screens (kind 7: the log-items sheet). */
typealias w_2 = app.actions.FragmentActionHandler

/**
 * An Observer that hands each value to block; kind names the sheet's observer slot it was made for
 * (7 for the log-items sheet), it does not change the delivery.
 */
class M_2(private val block: (Any?) -> Any?, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        block(value)
    }
}
