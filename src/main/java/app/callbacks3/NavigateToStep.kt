/*
 * Each read of arguments builds a fresh Bundle holding userData, and actionId names the graph
 * action that the navigation controller follows.
 */
package app.callbacks3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserDataActivity
import java.io.Serializable

/**
 * Navigation action from the activity-level screen to its follow-up
 * (InitialOnboardingActivityDataUserAdicFragment), carrying the activity data under the key
 * "userData" that InitialOnboardingActivityDataUserAdicFragmentArgs reads.
 */
data class NavigateToStep(val userData: OnBoardingUserDataActivity) : NavDirections {
    override val actionId: Int
        get() = R.id.action_initialOnboardingActivityDataUserFragment_to_initialOnboardingActivityDataUserAdicFragment

    @Suppress("CAST_NEVER_SUCCEEDS", "USELESS_IS_CHECK")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The runtime check decides how userData is stored: as a Parcelable if its class
            // implements Parcelable, otherwise as a Serializable. In the second case the class
            // must be Serializable, or the cast throws.
            if (Parcelable::class.java.isAssignableFrom(OnBoardingUserDataActivity::class.java)) {
                result.putParcelable("userData", this.userData as Parcelable)
            } else {
                result.putSerializable("userData", this.userData as Serializable)
            }
            return result
        }
}
