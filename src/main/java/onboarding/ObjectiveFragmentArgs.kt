package onboarding

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the goal screen of the onboarding (InitialOnboardingObjectiveFragment): whether a
 * signed-in user is redoing the diet ("isRedoingDiet", false when absent) and the use case the
 * onboarding was opened for ("objectiveDiet", such as "trackCalories"; null when absent).
 */
data class ObjectiveFragmentArgs(
    val isRedoingDiet: Boolean = false,
    val objectiveDiet: String? = null
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isRedoingDiet", this.isRedoingDiet)
        result.putString("objectiveDiet", this.objectiveDiet)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ObjectiveFragmentArgs {
            bundle.classLoader = ObjectiveFragmentArgs::class.java.classLoader
            val isRedoingDiet = if (bundle.containsKey("isRedoingDiet")) bundle.getBoolean("isRedoingDiet") else false
            val objectiveDiet = if (bundle.containsKey("objectiveDiet")) bundle.getString("objectiveDiet") else null
            return ObjectiveFragmentArgs(isRedoingDiet, objectiveDiet)
        }
    }
}
