// Stand-in for fragment-ktx's FragmentKt under the readable name the decompiled code gives it
// (app.results.FragmentResults): setResult(result, fragment, requestKey) is
// fragment.setFragmentResult(requestKey, result), with the arguments in the order the minified call
// passes them.
package app.results

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

object FragmentResults {
    /** fragment.setFragmentResult(requestKey, result) */
    @JvmStatic
    fun setResult(result: Bundle, fragment: Fragment, requestKey: String) {
        fragment.setFragmentResult(requestKey, result)
    }
}
