package app.plan.actions

import androidx.navigation.fragment.findNavController
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.UserDataFragment

/**
 * The buttons of the "lose your changes?" alert of the user data sheet (UserDataClickListener's
 * back, written from that caller): [kind] 0 is the alert's positive button ("keep
 * changes"), which only closes the alert; 1 its cancel button ("exit"), which leaves the sheet
 * without saving, as an unchanged sheet does.
 */
class UserDataDialogAction(private val fragment: UserDataFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1 && ViewUtils.isAttached(fragment, fragment)) {
            fragment.findNavController().navigateUp()
        }
    }
}
