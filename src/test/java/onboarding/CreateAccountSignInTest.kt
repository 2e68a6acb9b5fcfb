package onboarding

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserData
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserDataActivity
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserDataFood
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserDataPersonal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserDataScale
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserLastData
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.dataclass.NavigateDataOnBoarding
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialCreateAccountSignInOptionsFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import signin.UserDataViewModel
import testing.AppProcess

/**
 * The onboarding's create-account options (the calorie tracker's survey): the Google button's result
 * goes through the sign-in's result (SignInResultHandler): a result without an account shows the
 * failure in an "Error" alert; an account signs up (the survey's user stored) and hands the onboarding on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class CreateAccountSignInTest {
    @get:Rule
    val process = AppProcess.Rule()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theGoogleButtonsResultShowsTheFailureOrSignsInAndGoesOn() {
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        testing.await("the onboarding started") { shadowOf(menu).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        idle()
        val survey = activity.onBoardingViewModel
        val personal = OnBoardingUserDataPersonal("F", 60.0, "kg", 165, "cm", "", "kcal", null, OnBoardingUserData("Perder Peso", false, "trackCalories"))
        val answers = OnBoardingUserLastData(OnBoardingUserDataScale(true, OnBoardingUserDataFood(emptyList(), false, "ES", OnBoardingUserDataActivity(false, 1.2, personal))))
        // The survey's steps (its nested graph) lead to the create-account options with its answers.
        activity.findNavController(R.id.fragmentContainerView).navigate(R.id.action_welcomeFragment_to_objectiveFragment)
        activity.findNavController(R.id.fragmentContainerView)
            .navigate(R.id.initialCreateAccountSignInOptionsFragment, UserDataViewModel(answers).toBundle())
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        val options = host.childFragmentManager.primaryNavigationFragment as InitialCreateAccountSignInOptionsFragment

        options.binding.view51.performClick()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        testing.await("the failure shown") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val alert = ShadowDialog.getLatestDialog()
        assertEquals("Error", alert.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals("ok", alert.findViewById<Button>(android.R.id.button1)!!.text.toString())
        alert.findViewById<Button>(android.R.id.button1)!!.performClick()

        val email = "eva-${java.util.UUID.randomUUID()}@example.org"
        val claims = android.util.Base64.encodeToString("{\"email\":\"$email\"}".toByteArray(), android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP)
        val account = GoogleSignInAccount.zab(null, "e30.$claims.", email, null, null, null, null, 4_102_444_800L, "eva", emptySet<com.google.android.gms.common.api.Scope>())
        options.binding.view51.performClick()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        testing.await("the onboarding handed on") { survey.navigationLiveData.value is NavigateDataOnBoarding }
        assertEquals(email, FirebaseAuth.getInstance().currentUser!!.email)
        // The Google sign-up stored the survey's user for the new account.
        val stored = testing.component.createUserLocalDataSource().loadUser()!!
        assertEquals(FirebaseAuth.getInstance().currentUser!!.uid, stored.id)
        assertEquals(165, stored.height)
        assertTrue(survey.navigateEvent.value == null)
    }
}
