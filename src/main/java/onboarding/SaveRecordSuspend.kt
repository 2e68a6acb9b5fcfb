package onboarding

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserData

/**
 * The arguments of the onboarding's planner-type step (InitialOnboardingTypeOfPlannerFragment;
 * the minifier left this name): the goal answers so far, under "userData".
 */
data class SaveRecordSuspend(val userData: OnBoardingUserData) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putSerializable("userData", userData)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SaveRecordSuspend {
            bundle.classLoader = SaveRecordSuspend::class.java.classLoader
            @Suppress("DEPRECATION")
            val userData = bundle.getSerializable("userData") as OnBoardingUserData?
                ?: throw IllegalArgumentException("Required argument \"userData\" is missing and does not have an android:defaultValue")
            return SaveRecordSuspend(userData)
        }
    }
}
