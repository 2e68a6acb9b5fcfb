package Ia

import android.widget.EditText

// The change-password screen's fields (UpdatePasswordFragment's binding) under the names its
// response observer (ObserverCallback case 4) shakes them by.

/** The current password, asked again to re-authenticate. */
val FragmentOnboardingLastDataBinding.currentPasswordEditText: EditText
    get() = passwordInput

/** The new password. */
val FragmentOnboardingLastDataBinding.newPasswordEditText: EditText
    get() = newPasswordInput

/** The new password typed again. */
val FragmentOnboardingLastDataBinding.confirmPasswordEditText: EditText
    get() = confirmPasswordInput
