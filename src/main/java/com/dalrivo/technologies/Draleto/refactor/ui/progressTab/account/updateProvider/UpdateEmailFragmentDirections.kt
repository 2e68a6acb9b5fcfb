package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalrivo.technologies.Draleto.R

/** The ways on from the new e-mail screen: back to the account, or on to the identity check. */
class UpdateEmailFragmentDirections private constructor() {
    companion object {
        fun actionUpdateEmailFragmentToAccountProgressFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_updateEmailFragment_to_accountProgressFragment)

        fun actionUpdateEmailFragmentToConfirmYourIdentityFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_updateEmailFragment_to_confirmYourIdentityFragment)
    }
}
