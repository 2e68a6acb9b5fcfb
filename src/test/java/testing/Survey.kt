package testing

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.WelcomeFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingDatauserFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingObjectiveFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.OnboardingPickerSheet
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import weightpicker.CustomKgPickerFragment
import java.time.Duration

/** The onboarding's step shown in its nav host. */
private fun OnBoardingActivity.step(): Fragment =
    (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

private fun OnBoardingActivity.view(id: Int): View = step().requireView().findViewById<View>(id)!!

internal fun click(view: View) {
    assertTrue("${view.javaClass.simpleName} is not enabled", view.isEnabled)
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

internal fun <T : View> all(view: View, type: Class<T>): List<T> = when {
    type.isInstance(view) -> listOf(type.cast(view)!!)
    view is ViewGroup -> (0 until view.childCount).flatMap { all(view.getChildAt(it), type) }
    else -> emptyList()
}

/** Opens a picker of the personal data step through its card, lets [choose] work its views, accepts. */
fun pick(activity: OnBoardingActivity, card: View, choose: (View) -> Unit = {}) {
    val step = activity.step()
    click(card)
    val sheet = step.parentFragmentManager.fragments.filterIsInstance<OnboardingPickerSheet>().last()
    choose(sheet.requireView())
    click(sheet.requireView().findViewById<View>(R.id.button)!!)
}

/**
 * A new user's survey, from the main screen that sends it to the onboarding to the meal plan's loading step, which
 * saves the survey as the user: answers the intent of the paywall that step opens (the onboarding is left finished,
 * after [left] has seen it).
 */
fun finishSurvey(left: (OnBoardingActivity) -> Unit = {}): Intent {
    val startController = Robolectric.buildActivity(MenuActivity::class.java).setup()
    await("the onboarding started") { shadowOf(startController.get()).peekNextStartedActivity() != null }
    val onboardingIntent = shadowOf(startController.get()).nextStartedActivity
    // The onboarding starts in a task of its own (CLEAR_TASK): the first main screen goes.
    startController.pause().stop().destroy()
    val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, onboardingIntent).setup()
    val activity = onboarding.get()
    shadowOf(Looper.getMainLooper()).idle()
    click((activity.step() as WelcomeFragment).binding!!.button)
    goalToLoading(activity)
    await("the paywall started") { shadowOf(activity).peekNextStartedActivity() != null }
    left(activity)
    onboarding.pause().stop().destroy()
    return shadowOf(activity).nextStartedActivity
}

/** The survey from its goal step (losing fat, about a woman) to the meal plan's loading step, started by its sign-up button. */
fun goalToLoading(activity: OnBoardingActivity) {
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
    await("the diet's type") { activity.findNavController(R.id.fragmentContainerView).currentDestination?.id == R.id.initialOnboardingTypeOfDietFragment }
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
}
