// Stand-in for the class the minifier merged into app.navigation as J_2; the member the files use is
// Compose UI's FontKt.Font(resId) with its defaults (weight Normal, style Normal), handed on to the library,
// Firestore's util.Logger.doLog as w (level 1 DEBUG, 2 WARN, 3 NONE), handed on to android.util.Log, and
// NavHostFragment.findNavController(fragment) as y, whose controller the callers navigate with n
// (navigate(directions)) and pop with p (popBackStack()).
package app.navigation

import android.util.Log
import androidx.compose.ui.text.font.Font
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

object J_2 {
    /** Font(resId) */
    @JvmStatic
    fun l(resId: Int): Font = Font(resId)

    /** Firestore's Logger.doLog(level, tag, message): 1 DEBUG and 2 WARN reach the log, 3 NONE nothing. */
    @JvmStatic
    fun w(level: Int, tag: String, message: String) {
        when (level) {
            1 -> Log.d("Firestore", "($tag): $message")
            2 -> Log.w("Firestore", "($tag): $message")
        }
    }

    /** NavHostFragment.findNavController(fragment), with the members the callers use. */
    @JvmStatic
    fun y(fragment: Fragment): FragmentNavigation = FragmentNavigation(NavHostFragment.findNavController(fragment))
}

/** A fragment's NavController as the minified callers use it: n navigates, p pops the back stack. */
class FragmentNavigation(@JvmField val controller: NavController) {
    fun n(directions: NavDirections) = controller.navigate(directions)

    fun p(): Boolean = controller.popBackStack()
}
