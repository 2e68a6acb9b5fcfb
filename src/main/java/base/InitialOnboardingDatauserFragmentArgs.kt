package base

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserData
import java.io.Serializable

/**
 * Arguments of the personal-data step of the onboarding (InitialOnboardingDatauserFragment): the
 * goal answers of the earlier steps under "onBoardingUserData", as the planner-type step's
 * directions put them, the objective named by its diet goal.
 */
data class InitialOnboardingDatauserFragmentArgs(
    val onBoardingUserData: OnBoardingUserData
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putSerializable("onBoardingUserData", onBoardingUserData) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InitialOnboardingDatauserFragmentArgs {
            // The app class loader lets the bundle unmarshal the app's own argument type.
            bundle.classLoader = InitialOnboardingDatauserFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("onBoardingUserData")) {
                throw IllegalArgumentException("Required argument \"onBoardingUserData\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(OnBoardingUserData::class.java) &&
                !Serializable::class.java.isAssignableFrom(OnBoardingUserData::class.java)) {
                throw UnsupportedOperationException(OnBoardingUserData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            @Suppress("DEPRECATION")
            val userData = bundle.get("onBoardingUserData") as OnBoardingUserData?
                ?: throw IllegalArgumentException("Argument \"onBoardingUserData\" is marked as non-null but was passed a null value.")
            // The goal step's choice ("lose_fat", ...) goes on as the diet goal the later steps compare ("Perder Peso", ...).
            val goal = mapOf("lose_fat" to "Perder Peso", "build_muscle" to "Ganar Peso", "maintain_healthy_weight" to "Mantener Peso")[userData.objective]
            return InitialOnboardingDatauserFragmentArgs(userData.copy(objective = goal ?: userData.objective))
        }
    }
}
