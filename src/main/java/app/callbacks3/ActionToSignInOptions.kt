/*
 * Describes one navigation action: it supplies a fixed destination action id and packs the user
 * data into a Bundle under the key "userdata". The value is stored as a Parcelable when its class
 * implements Parcelable, otherwise as a Serializable, and any other type makes toBundle throw
 * UnsupportedOperationException. Two instances are equal exactly when their user data is equal,
 * and the hash code follows that same value.
 */
package app.callbacks3

import android.os.Bundle
import android.os.Parcelable
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserLastData
import navigation.ActionDirections
import java.io.Serializable

class ActionToSignInOptions(val userData: OnBoardingUserLastData) : ActionDirections {

    override fun getActionId(): Int = R.id.action_initialNPSOnBoarding_to_initialCreateAccountSignInOptions

    override fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OnBoardingUserLastData::class.java)) {
            result.putParcelable("userdata", this.userData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnBoardingUserLastData::class.java)) {
            result.putSerializable("userdata", this.userData as Serializable)
        } else {
            throw UnsupportedOperationException(OnBoardingUserLastData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToSignInOptions) return false

        if (userData != other.userData) return false
        return true
    }

    override fun hashCode(): Int = userData.hashCode()

    override fun toString(): String =
        "ActionNPSOnboardingFragmentToInitialCreateAccountSignInOptionsFragment(userdata=${userData})"
}
