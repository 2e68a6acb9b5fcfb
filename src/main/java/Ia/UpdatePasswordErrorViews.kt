package Ia

import android.view.View
import com.dalrivo.technologies.Draleto.R

// The change-password screen's inline error messages (fragment_onboarding_last_data: hidden until
// its response observer, ObserverCallback case 4, shows one): a wrong current password, new
// passwords that differ, and the e-mail error the server gives (emailerror2).

val FragmentOnboardingLastDataBinding.currentPasswordErrorLayout: View
    get() = root.findViewById<View>(R.id.currentPasswordErrorLayout)!!

val FragmentOnboardingLastDataBinding.newPasswordErrorLayout: View
    get() = root.findViewById<View>(R.id.newPasswordErrorLayout)!!

val FragmentOnboardingLastDataBinding.failureMessageLayout: View
    get() = root.findViewById<View>(R.id.failureMessageLayout)!!
