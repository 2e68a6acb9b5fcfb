package com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalrivo.technologies.Draleto.R

/** Navigation actions leaving the user-data sheet of the plan configuration. */
object UserDataFragmentDirections {

    /**
     * Opens the generic picker. [isGeneric] and [isFromUser] choose what it offers (height,
     * gender or the weight row); its result comes back under [requestKey].
     */
    fun actionUserDataFragmentToGenericPickerBottomSheet(
        isGeneric: Boolean,
        isFromUser: Boolean,
        requestKey: String
    ): NavDirections = ToGenericPicker(isGeneric, isFromUser, requestKey)

    /** Opens the birth-date picker; it answers under "callback_PickerAgeBottomSheet". */
    fun actionDashGoalFragmentToPickerAgeBottomSheet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashGoalFragment_to_pickerAgeBottomSheet)

    private data class ToGenericPicker(
        val isGeneric: Boolean,
        val isFromUser: Boolean,
        val requestKey: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_userDataFragment_to_genericPickerBottomSheet

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isGeneric", isGeneric)
                result.putBoolean("isFromUser", isFromUser)
                result.putString("requestKey", requestKey)
                return result
            }
    }
}
