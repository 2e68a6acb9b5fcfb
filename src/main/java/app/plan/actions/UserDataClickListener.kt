/*
 * Click handler for the user data screen, where the constructor's type picks the action. Type 0
 * compares the edited copy with its backup by height, birthday day and gender, and either
 * navigates up or asks for confirmation through a dialog. Type 1 opens the measure dialog
 * prefilled from the height text in the user's length unit. Type 2 opens the gender picker with
 * the current gender, and any other type opens the age picker with the current age.
 */
package app.plan.actions

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.navigation.fragment.findNavController
import app.chat.ui.extractNumbers
import app.onboarding.weight.AgePickerBottomSheet
import app.onboarding.weight.GenderPickerBottomSheet
import app.ui.actions2.ViewUtils
import app.util.dates.startOfDay
import app.util.units.UnitConverter
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.UserDataFragment

class UserDataClickListener(
    val fragment: UserDataFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {

            0 -> {

                Log.d("mUserCopy.height", fragment.mUserCopy.height.toString())
                Log.d("mUserViewModel.height", fragment.mUserViewModel!!.height.toString())
                Log.d("mUserCopy.birthday.height", fragment.mUserCopy.birthday.toString())
                Log.d("mUserViewModel.height", fragment.mUserViewModel!!.height.toString())
                // Birthdays are compared by start of day, so a birthday that differs only in time
                // of day still counts as unchanged. No other field is compared.
                val isSame = fragment.mUserCopy.height == fragment.mUserCopyBackup.height &&
                        fragment.mUserCopy.birthday.startOfDay().time == fragment.mUserCopyBackup.birthday.startOfDay().time &&
                        fragment.mUserCopy.gender == fragment.mUserCopyBackup.gender

                if (isSame) {
                    // Navigation happens only while the fragment is attached; otherwise the click
                    // does nothing.
                    if (ViewUtils.isAttached(fragment, fragment)) {
                        fragment.findNavController().navigateUp()
                    }
                } else {
                    // The confirm callback is UserDataDialogAction with 0 and the cancel callback
                    // is UserDataDialogAction with 1, while the cancel button is labelled exit and
                    // the positive one keep changes.
                    ViewUtils.showDialog(
                        fragment, AlertDialogObject(
                            title = fragment.getString(R.string.lost_Changes_plan_title),
                            message = fragment.getString(R.string.exit_confirmation),
                            cancelButton = fragment.getString(R.string.exit),
                            positiveButton = fragment.getString(R.string.keep_changes),
                            onConfirm = UserDataDialogAction(fragment, 0),
                            onCancel = UserDataDialogAction(fragment, 1)
                        )
                    )
                }
            }

            1 -> {
                // The !! throws if the copy has no preferences.
                val metricPrefs = fragment.mUserCopy.preferences!!.metricPreferences
                // The number extracted from the height text is passed as peso. A length unit other
                // than metric or imperial throws Failure.InconsistentData before any dialog is
                // built.
                val pesoActual: String = when (metricPrefs.lengthUnit) {
                    "metric" -> fragment.binding.heightText.text.toString().extractNumbers().toString()
                    "imperial" -> fragment.binding.heightText.text.toString().extractNumbers()
                    else -> throw Failure.InconsistentData()
                }
                val esMetric = metricPrefs.lengthUnit == "metric"
                val dialog = UnitConverter.createMeasureDialog(
                    peso = pesoActual,
                    isMetric = esMetric,
                    hasConfirmKey = true,
                )
                // Shown on the parent fragment manager with an empty tag.
                dialog.show(fragment.parentFragmentManager, "")

            }


            2 -> {
                val bottomSheetFragment = GenderPickerBottomSheet()
                // The picker receives the current gender under ARGS_SEX_SELECTED and a flag
                // marking it as opened from the menu.
                val args = Bundle()
                args.putString(
                    "ARGS_SEX_SELECTED",
                    fragment.mUserCopy.gender
                )
                args.putBoolean("isFromMenuActivity", true)
                bottomSheetFragment.arguments = args
                bottomSheetFragment.show(fragment.parentFragmentManager, "")
            }


            else -> {
                println("agegeee ${fragment.mUserCopy.age}")
                val ageBottomSheet = AgePickerBottomSheet()
                // The age picker receives the current age and the menu flag, and uses the tag
                // AGE_PICKER.
                val args = Bundle()
                args.putInt(
                    "ARGS_AGE_SELECTED",
                    fragment.mUserCopy.age
                )
                args.putBoolean("ARGS_IS_FROM_MENU_ACTIVITY", true)
                ageBottomSheet.arguments = args
                ageBottomSheet.show(fragment.parentFragmentManager, "AGE_PICKER")
            }

        }
    }


}
