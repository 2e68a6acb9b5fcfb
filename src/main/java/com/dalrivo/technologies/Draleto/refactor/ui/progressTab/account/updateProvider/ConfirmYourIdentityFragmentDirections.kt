package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalrivo.technologies.Draleto.R

/** The ways on from the identity check: on to the e-mail verification screen. */
class ConfirmYourIdentityFragmentDirections private constructor() {
    companion object {
        fun actionConfirmYourIdentityFragmentToCheckYourEmailVerificationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_confirmYourIdentityFragment_to_checkYourEmailVerificationFragment)
    }
}
