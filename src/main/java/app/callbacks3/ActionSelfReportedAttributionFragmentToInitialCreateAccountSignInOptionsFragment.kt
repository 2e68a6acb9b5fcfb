/*
 * Builds the navigation action from the self-reported attribution screen to the initial
 * create-account sign-in options screen. It packs the onboarding user data into the argument
 * bundle that the navigation component hands to the destination.
 */
package app.callbacks3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserLastData
import java.io.Serializable

data class ActionSelfReportedAttributionFragmentToInitialCreateAccountSignInOptionsFragment(val userdata: OnBoardingUserLastData) : NavDirections {
    override val actionId: Int get() = R.id.action_selfReportedAttributionFragment_to_initialCreateAccountSignInOptionsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // The type check runs by reflection on each access and prefers Parcelable over
        // Serializable. The value is stored under the key "userdata", so the destination must read
        // it with that exact spelling.
        if (Parcelable::class.java.isAssignableFrom(OnBoardingUserLastData::class.java)) {
            result.putParcelable("userdata", this.userdata as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnBoardingUserLastData::class.java)) {
            result.putSerializable("userdata", this.userdata as Serializable)
        } else {
            throw UnsupportedOperationException(OnBoardingUserLastData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
