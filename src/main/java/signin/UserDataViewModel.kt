package signin

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserLastData

/**
 * Arguments of the onboarding's create-account options screen (InitialCreateAccountSignInOptionsFragment,
 * which reads them under this name): the onboarding data the account is created with, under
 * "userdata" as the way there (ActionSelfReportedAttributionFragmentToInitialCreateAccountSignInOptionsFragment)
 * puts it.
 */
data class UserDataViewModel(
    val userData: OnBoardingUserLastData
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putSerializable("userdata", this.userData)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserDataViewModel {
            bundle.classLoader = UserDataViewModel::class.java.classLoader
            require(bundle.containsKey("userdata")) { "Required argument \"userdata\" is missing and does not have an android:defaultValue" }
            @Suppress("DEPRECATION")
            val userData = bundle.getSerializable("userdata") as OnBoardingUserLastData?
                ?: throw IllegalArgumentException("Argument \"userdata\" is marked as non-null but was passed a null value.")
            return UserDataViewModel(userData)
        }
    }
}
