// Stand-in for fragment-ktx's FragmentKt under the readable name the decompiled code gives it
// (app.results.FragmentResults): setResult(result, fragment, requestKey) is
// fragment.setFragmentResult(requestKey, result), with the arguments in the order the minified call
// passes them.
package app.results

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener

object FragmentResults {
    /** fragment.setFragmentResult(requestKey, result) */
    @JvmStatic
    fun setResult(result: Bundle, fragment: Fragment, requestKey: String) {
        fragment.setFragmentResult(requestKey, result)
    }

    /** fragment.setFragmentResultListener(requestKey, listener) */
    @JvmStatic
    fun setResultListener(fragment: Fragment, requestKey: String, listener: (String, Bundle) -> Unit) {
        fragment.setFragmentResultListener(requestKey, listener)
    }

    /** The same registration with a FragmentResultListener object (on the fragment's parent manager). */
    @JvmStatic
    fun setResultListener(fragment: Fragment, requestKey: String, listener: FragmentResultListener) {
        fragment.parentFragmentManager.setFragmentResultListener(requestKey, fragment, listener)
    }
}
