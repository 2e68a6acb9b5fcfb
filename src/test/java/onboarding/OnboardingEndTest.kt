package onboarding

import org.junit.Rule
import testing.AppProcess
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlinx.coroutines.runBlocking
import java.util.Date
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.WelcomeFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingDatauserFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingObjectiveFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.OnboardingPickerSheet
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import weightpicker.CustomKgPickerFragment
import java.time.Duration

/**
 * The survey's end: from the main screen of a new user through the survey to the meal plan's loading
 * step, which saves the survey as the user and opens the paywall; leaving the paywall opens the main
 * screen on that user's plan, not the onboarding again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class OnboardingEndTest {
    @get:Rule
    val process = AppProcess.Rule()


    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun step() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    private fun OnBoardingActivity.step(): Fragment {
        val host = supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun OnBoardingActivity.view(id: Int): View = step().requireView().findViewById<View>(id)!!

    private fun click(view: View) {
        view.performClick()
        idle()
    }

    private fun <T : View> all(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { all(view.getChildAt(it), type) }
        else -> emptyList()
    }

    private fun pick(activity: OnBoardingActivity, card: View, choose: (View) -> Unit = {}) {
        val step = activity.step()
        click(card)
        val sheet = step.parentFragmentManager.fragments.filterIsInstance<OnboardingPickerSheet>().last()
        choose(sheet.requireView())
        click(sheet.requireView().findViewById<View>(R.id.button)!!)
    }

    @Test
    fun theFinishedSurveyOpensTheMainScreenOnItsUsersPlan() {
        val startController = Robolectric.buildActivity(MenuActivity::class.java).setup()
        val start = startController.get()
        waitFor { shadowOf(start).peekNextStartedActivity() != null }
        val onboardingIntent = shadowOf(start).nextStartedActivity
        // The onboarding starts in a task of its own (CLEAR_TASK): the first main screen goes.
        startController.pause().stop().destroy()
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, onboardingIntent).setup()
        val activity = onboarding.get()
        idle()
        click((activity.step() as WelcomeFragment).binding!!.button)
        click((activity.step() as InitialOnboardingObjectiveFragment).binding!!.loseFatLayout)
        click(activity.view(R.id.layoutSecond))
        val data = (activity.step() as InitialOnboardingDatauserFragment).binding!!
        pick(activity, data.ageCard)
        pick(activity, data.genderCard) { all(it, RadioButton::class.java).first().performClick() }
        pick(activity, data.heightCard)
        pick(activity, data.weightCard)
        click(data.btnAboutYou)
        click(activity.view(R.id.first_linear_layout_07bb))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { activity.findNavController(R.id.fragmentContainerView).currentDestination?.id == R.id.initialOnboardingTypeOfDietFragment }
        click(activity.view(R.id.recommendedLayout))
        val goalStep = activity.step()
        click(activity.view(R.id.lossXWeekSection))
        val picker = goalStep.parentFragmentManager.fragments.filterIsInstance<CustomKgPickerFragment>().last()
        all(picker.requireView(), NumberPicker::class.java).single().let { it.value = it.minValue }
        click(all(picker.requireView(), Button::class.java).last())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        click(activity.view(R.id.btnContinue))
        click(activity.view(R.id.button))
        click(activity.view(R.id.nextButton))
        // Animations off, so the loading step's endless animations let the looper idle.
        Settings.Global.putFloat(activity.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        click(activity.view(R.id.btnLogin))

        // The loading step saves the survey and opens the paywall; the survey's user is stored.
        val end = System.currentTimeMillis() + 30_000
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        val paywallIntent = shadowOf(activity).nextStartedActivity
        assertTrue(activity.isFinishing)
        onboarding.pause().stop().destroy()
        assertEquals(PayWallActivity::class.java.name, paywallIntent.component?.className)
        val saved = System.currentTimeMillis() + 30_000
        while (FirebaseAuth.getInstance().currentUser == null && System.currentTimeMillis() < saved) { step(); Thread.sleep(10) }
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val document = FirebaseFirestore.getInstance().collection("Usuarios").document(uid)
        while (!document.get().result.contains("diet") && System.currentTimeMillis() < saved) { step(); Thread.sleep(10) }
        assertEquals("Perder Peso", document.get().result.getString("diet.goal"))
        val days = (ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent).createDailyRecordRepository2()
        while ((runBlocking { days.getDailyRecordByDate(Date()) } as? Response.Success)?.data == null && System.currentTimeMillis() < saved) { step(); Thread.sleep(10) }

        // Leaving the paywall opens the main screen, on the plan tab of that user.
        // The paywall draws once it knows the signed-in user (its Compose content reads it as it composes).
        val controller = Robolectric.buildActivity(PayWallActivity::class.java, paywallIntent).create()
        val paywall = controller.get()
        paywall.userState.observeForever {}
        waitFor { paywall.userState.value != null }
        controller.start().resume().visible()
        idle()
        paywall.onBackPressedDispatcher.onBackPressed()
        idle()
        val next = shadowOf(paywall).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, next.component?.className)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, next).setup().get()
        val host = menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val plan = host.childFragmentManager.primaryNavigationFragment as PlanFragment
        // Reading mUserViewModel while the user is still loading starts the splash (its getter's own
        // redirect), so the wait reads the shared user LiveData it stands on.
        waitFor { plan.mMenuSharedViewModels.userLiveData.value != null }
        assertNull(shadowOf(menu).nextStartedActivity)
        assertEquals(uid, plan.mUserViewModel!!.userID)
        assertEquals("Perder Peso", plan.mUserViewModel!!.diet.goal)
    }
}
