/*
 * Handles back presses on an account screen by comparing the edited user in loadingState with the
 * original user on height, birthday and gender. If none of them changed, it leaves the screen by
 * popping the back stack. Otherwise it shows a dialog asking whether to save. The callback is
 * built enabled, so it takes every back press while it is registered.
 */
package app.ui.compose2

import android.content.Context
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.MutableState
import androidx.navigation.fragment.findNavController
import app.ui.actions2.showAlertDialog
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

class AccountBackCallback(
    private val loadingState: MutableState<User>,
    private val user: User,
    private val composeParams: ComposeParams,
    private val context: Context,
    private val hasAccount: Boolean,
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val currentUser = loadingState.value
        // Birthdays are compared after startOfDay, so a difference only in time of day counts as
        // unchanged: the same date at 09:00 and at 18:00 still pops the back stack.
        if (currentUser.height == user.height &&
            AppUtils.startOfDay(currentUser.birthday).time == AppUtils.startOfDay(user.birthday).time &&
            currentUser.gender == user.gender
        ) {
            println("account screen backstack")
            composeParams.fragment!!.findNavController().popBackStack()
        } else {
            println("account screen createAlert")
            // The negative button carries the save label and the positive button the no_save
            // label. Both handlers get composeParams and 3, and the positive handler also gets the
            // edited user state. isCancelable false means the user can only leave by picking a
            // button.
            composeParams.fragment!!.showAlertDialog(
                AlertDialogObject(
                    title = context.getString(R.string.do_you_want_to_save_changes),
                    description = if (hasAccount) context.getString(R.string.description_to_save_changes_account) else context.getString(R.string.description_to_save_changes),
                    negativeButtonText = context.getString(R.string.save),
                    positiveButtonText = context.getString(R.string.no_save),
                    onClickNegativeButton = ScaleAnimationUpdaterFactory(composeParams,3),
                    onClickPositiveButton = ProfileSettingsAction(composeParams, loadingState as MutableState<Any?>,3),
                    isCancelable = false,
                )
            )
        }
    }
}
