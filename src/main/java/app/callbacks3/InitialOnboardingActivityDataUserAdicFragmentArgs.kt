/*
 * Rebuilds the arguments of the additional activity-data onboarding screen from a navigation
 * bundle. It reads one required, non-null onboarding activity object stored under "userData".
 */
package app.callbacks3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserDataActivity
import java.io.Serializable

data class InitialOnboardingActivityDataUserAdicFragmentArgs(
  val userData: OnBoardingUserDataActivity
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InitialOnboardingActivityDataUserAdicFragmentArgs {
      // The bundle's class loader is set to this class's own loader so that the stored app object
      // can be unmarshalled.
      bundle.classLoader = InitialOnboardingActivityDataUserAdicFragmentArgs::class.java.classLoader
      val __userData : OnBoardingUserDataActivity?
      if (bundle.containsKey("userData")) {
        // A missing key and an explicit null are both rejected with IllegalArgumentException. A
        // type that is neither Parcelable nor Serializable raises UnsupportedOperationException.
        // No default value is ever substituted.
        if (Parcelable::class.java.isAssignableFrom(OnBoardingUserDataActivity::class.java) || 
            Serializable::class.java.isAssignableFrom(OnBoardingUserDataActivity::class.java)) {
          __userData = bundle.get("userData") as OnBoardingUserDataActivity?
        } else {
          throw UnsupportedOperationException(OnBoardingUserDataActivity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__userData == null) {
          throw IllegalArgumentException("Argument \"userData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userData\" is missing and does not have an android:defaultValue")
      }
      return InitialOnboardingActivityDataUserAdicFragmentArgs(__userData)
    }
  }
}
