package network

import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialCreateAccountSignInOptionsFragment

/**
 * The step the sign-in options screen runs in its lifecycle scope once its loading animation ended:
 * the account's user data is created, as the screen does after a successful login.
 */
suspend fun InitialCreateAccountSignInOptionsFragment.ScreenCollectorLambda() {
    onBoardingViewModel.createUserData()
}
