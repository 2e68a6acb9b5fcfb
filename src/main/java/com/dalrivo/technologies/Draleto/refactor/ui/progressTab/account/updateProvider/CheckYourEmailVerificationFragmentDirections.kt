package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalrivo.technologies.Draleto.R

/** The ways on from the e-mail verification screen: back to entering the new e-mail. */
class CheckYourEmailVerificationFragmentDirections private constructor() {
    companion object {
        fun actionGlobalUpdateEmailFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_updateEmailFragment)
    }
}
