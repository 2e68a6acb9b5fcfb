package dialogs

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Button actions of the confirmation dialogs a screen shows, chosen by kind. For the user-data
 * screen, kind 2 confirms leaving without saving (the screen is popped) and kind 3 keeps the user
 * on the screen with the edits in place.
 */
class FragmentDialogAction(
    private val fragment: Fragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> NavHostFragment.findNavController(fragment).popBackStack()
            else -> Log.d("FragmentDialogAction", "dialog $kind dismissed, screen kept")
        }
    }
}
