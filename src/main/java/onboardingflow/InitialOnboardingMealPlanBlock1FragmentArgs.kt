package onboardingflow

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserLastData

/**
 * The arguments of the onboarding's first meal-plan step (InitialOnboardingMealPlanBlock1Fragment):
 * the onboarding data so far (null when absent: the summary's action_to_planner and block 2's way back
 * carry none), passed on unchanged to the next step, and whether back is swallowed while the step shows
 * (shouldInterceptBack, false when absent).
 */
data class InitialOnboardingMealPlanBlock1FragmentArgs(
    val onboardingData: OnBoardingUserLastData? = null,
    val shouldInterceptBack: Boolean = false,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putSerializable("onboardingData", onboardingData)
        result.putBoolean("shouldInterceptBack", shouldInterceptBack)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InitialOnboardingMealPlanBlock1FragmentArgs {
            bundle.classLoader = InitialOnboardingMealPlanBlock1FragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val onboardingData = bundle.getSerializable("onboardingData") as OnBoardingUserLastData?
            return InitialOnboardingMealPlanBlock1FragmentArgs(
                onboardingData,
                bundle.getBoolean("shouldInterceptBack", false),
            )
        }
    }
}
