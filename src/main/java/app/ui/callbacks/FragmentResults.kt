package app.ui.callbacks

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Hands [result] to the listener registered for [requestKey] on [fragment]'s parent fragment
 * manager (the screen that opened it), in the argument order the log-items sheet's callbacks use.
 */
fun setFragmentResult(result: Bundle, fragment: Fragment, requestKey: String) {
    fragment.parentFragmentManager.setFragmentResult(requestKey, result)
}
