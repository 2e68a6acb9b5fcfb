/*
 * Drives the onboarding activity under Robolectric by tapping its real views step by step, then
 * checks the navigation graph's current destination, the shared OnBoardingViewModel's nested
 * answers, the arguments passed between steps, the stored preferences and the activities started
 * at the end. Most tests begin with welcome, which lets the main screen launch the onboarding and
 * keeps the activity controller in a field for a later pause and resume. toPersonalData,
 * fillPersonalData, trackerSummary and pickGoalWeight chain on from it, and each helper assumes
 * that the step it taps is the current one. Idling the main looper runs queued work, idleFor
 * releases delayed steps by moving its clock, and waitFor polls for results that background
 * dispatchers post back.
 */
package onboarding

import android.Manifest
import android.app.Activity
import android.util.Base64
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.NumberPicker
import android.widget.RadioButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.firebase.auth.FirebaseAuth
import app.binding.PlanBinding
import app.callbacks2.DispatchingCallback
import app.callbacks3.InitialOnboardingActivityDataUserAdicFragmentArgs
import app.data.preferences.AppPreferences
import app.onboarding2.OnBoardingViewModel
import app.pushnotification.sheet.HomeViewModel
import base.InitialOnboardingDatauserFragmentArgs
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserData
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserDataPersonal
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.WelcomeFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnBoardingNotificationFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingDatauserFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingObjectiveFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingTypeOfPlannerFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.PickerAgeBottomSheet
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import app.rive.runtime.kotlin.RiveAnimationView
import formatting.formatInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowChoreographer
import testing.AppProcess
import testing.all
import testing.click
import testing.pick
import testing.semanticsNodes
import testing.texts
import signin.UserDataViewModel
import weightpicker.CustomKgPickerFragment
import java.time.Duration

/**
 * The onboarding survey after its welcome screen: OnBoardingActivity as the main screen starts it for
 * a user who is not signed in, its navigation graph (res/xml/onboarding_navigation.xml) and the steps'
 * own directions and arguments.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class OnboardingTest {
    /**
     * Rule applied around every test in this class; the same AppProcess helper also supplies
     * resumeComposeDispatch, which the attribution test calls.
     */
    @get:Rule
    val process = AppProcess.Rule()

    /**
     * Runs the tasks already due on the paused main looper without moving its clock; delayed tasks
     * stay queued, which is why several steps use idleFor instead.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] (work on the IO dispatcher answers through it), 30 s at most. */
    private fun waitFor(done: () -> Boolean) {
        // The deadline is in wall-clock time because the background dispatchers run on real
        // threads that do not follow the main looper's clock.
        val end = System.currentTimeMillis() + 30_000
        // The condition is checked first, so one that already holds costs no idle; the short sleep
        // gives those background threads time to post their results.
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        // Rechecking after the loop makes a timeout fail here rather than in a later assertion
        // that reads half-loaded state.
        assertTrue("timed out", done())
    }

    /** The onboarding's activity as the last [welcome] started it. */
    private lateinit var controller: ActivityController<OnBoardingActivity>

    /**
     * The main screen with no signed-in user starts the onboarding; it opens on its welcome screen. The survey's
     * first pass draws once whether to ask where the user heard of the app: [attribution] is that stored draw.
     */
    private fun welcome(attribution: Int = 0): OnBoardingActivity {
        // Written before anything starts, so the survey finds this value as its stored draw; the
        // attribution test passes 1 to be asked the question, and the others keep 0.
        AppPreferences(ApplicationProvider.getApplicationContext()).haveToShowReportedAttributionOnboarding = attribution
        // setup() takes the menu through create, start and resume; with no signed-in user it goes
        // on to start the onboarding.
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        // The start comes after asynchronous work, so the menu is polled until it has queued an
        // intent; peek leaves that intent in place.
        waitFor { shadowOf(menu).peekNextStartedActivity() != null }
        // Unlike the peek above, nextStartedActivity removes the intent it returns.
        val intent = shadowOf(menu).nextStartedActivity
        // The onboarding is built from the menu's own intent so that it sees the same extras a
        // real launch would; the controller is kept for the tests that pause and resume it.
        controller = Robolectric.buildActivity(OnBoardingActivity::class.java, intent).setup()
        val activity = controller.get()
        // Lets the navigation host's first fragment transaction finish, so the welcome step is
        // current and laid out before the caller reads it.
        idle()
        return activity
    }

    /**
     * Returns null before a graph is set; the tests compare the result with the graph's
     * destination ids.
     */
    private fun OnBoardingActivity.destination(): Int? = findNavController(R.id.fragmentContainerView).currentDestination?.id

    /**
     * The navigation host marks the shown step as the primary navigation fragment of its child
     * manager; the !! fails the test if no step is shown yet.
     */
    private fun OnBoardingActivity.step(): Fragment {
        val host = supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * ViewModelProvider on the activity returns its activity-scoped instance, which is where the
     * tests read back the answers the steps have recorded.
     */
    private fun OnBoardingActivity.viewModel(): OnBoardingViewModel = ViewModelProvider(this)[OnBoardingViewModel::class.java]

    /** The step's views, found by id (the steps keep their bindings private). */
    private fun OnBoardingActivity.view(id: Int): View = step().requireView().findViewById<View>(id)!!

    /**
     * Welcome -> goal -> planner type -> personal data, each through its own views; [useCase] is the planner
     * type's option (layoutFirst: track calories, layoutSecond: meal plans).
     */
    private fun toPersonalData(useCase: Int = R.id.layoutFirst, attribution: Int = 0, objectiveLayout: (PlanBinding) -> View): OnBoardingActivity {
        // Each tap below relies on the one before it having navigated, because step() returns
        // whichever fragment is current at that moment.
        val activity = welcome(attribution)
        click((activity.step() as WelcomeFragment).binding!!.button)
        // objectiveLayout chooses which goal card to tap from the goal step's binding, for example
        // it.loseFatLayout or it.buildMuscleLayout.
        click(objectiveLayout((activity.step() as InitialOnboardingObjectiveFragment).binding!!))
        // After this tap the returned activity is on the personal data step.
        click(activity.view(useCase))
        return activity
    }

    /** Age, sex, height and weight through the step's pickers (their defaults, "Hombre"). */
    private fun fillPersonalData(activity: OnBoardingActivity) {
        // The binding is read once, so all four picks go to this same step.
        val binding = (activity.step() as InitialOnboardingDatauserFragment).binding!!
        pick(activity, binding.ageCard)
        // Only the sex card gets a lambda: it taps the first radio button, whose answer the tests
        // later read back as "Hombre".
        pick(activity, binding.genderCard) { all(it, RadioButton::class.java).first().performClick() }
        pick(activity, binding.heightCard)
        pick(activity, binding.weightCard)
    }

    /**
     * Walks the whole path one tap at a time, checking the destination after each tap, and also
     * that the welcome and goal steps were drawn with a nonzero height.
     */
    @Test
    fun startLeadsFromTheWelcomeScreenThroughTheSurveySteps() {
        val activity = welcome()
        assertEquals(R.id.welcomeFragment, activity.destination())
        val welcome = activity.step() as WelcomeFragment
        // A view that is attached but measured at zero height would pass the destination check
        // while showing nothing.
        assertTrue("the welcome screen's content has no height", welcome.requireView().height > 0)

        click(welcome.binding!!.button)
        assertEquals(R.id.initial_onboarding_objective_0906, activity.destination())
        val goal = activity.step() as InitialOnboardingObjectiveFragment
        assertTrue("the goal step's content has no height", goal.requireView().height > 0)

        click(goal.binding!!.loseFatLayout)
        assertEquals(R.id.initialOnboardingTypeOfPlannerFragment, activity.destination())

        click(activity.view(R.id.layoutFirst))
        assertEquals(R.id.initialOnboardingDatauserFragment, activity.destination())

        fillPersonalData(activity)
        click((activity.step() as InitialOnboardingDatauserFragment).binding!!.btnAboutYou)
        assertEquals(R.id.initialOnboardingActivityDataUserFragment, activity.destination())

        // The second activity option; the second of clock below lets its delayed navigation run.
        click(activity.view(R.id.second_linear_layout_07bc))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.initialOnboardingActivityDataUserAdicFragment, activity.destination())
        val level = InitialOnboardingActivityDataUserAdicFragmentArgs.fromBundle(activity.step().requireArguments()).userData
        // The second option carries an activity factor of 1.2875 in the next step's arguments,
        // together with the goal from the first step; a delta of 0.0 means it must match exactly.
        assertEquals(1.2875, level.physicalActivity, 0.0)
        assertEquals("Perder Peso", level.personalData.objectiveData.objective)
    }

    @Test
    fun theLowestActivityLevelSkipsStrengthTrainingOnToTheSummary() {
        // Same route as above, but the first activity option, the lowest level.
        val activity = toPersonalData { it.loseFatLayout }
        fillPersonalData(activity)
        click((activity.step() as InitialOnboardingDatauserFragment).binding!!.btnAboutYou)

        // A calorie tracker with no diet foods yet: the step waits for them to load, then goes on.
        click(activity.view(R.id.first_linear_layout_07bb))
        // Moving the clock lets the option's delayed handling run; the diet-food load it starts
        // finishes on a background dispatcher, hence the waitFor that follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { activity.destination() == R.id.initialOnboardingTypeOfDietFragment }
        // The lowest option stores a factor of 1.2, against 1.2875 for the second option.
        val level = activity.viewModel().activityData!!
        assertEquals(1.2, level.physicalActivity, 0.0)
        assertFalse("the lowest level trains no weights", level.weights)

        // The diet type goes on to the goal weight with the answers so far.
        click(activity.view(R.id.recommendedLayout))
        assertEquals(R.id.initialOnboardingLastDataUserFragment, activity.destination())
        // scaleData nests the earlier answers: foodData holds activityData, which holds
        // personalData with the goal, so one object carries the survey so far.
        val answers = activity.viewModel().scaleData!!.foodData.activityData
        assertEquals(1.2, answers.physicalActivity, 0.0)
        assertEquals("Perder Peso", answers.personalData.objectiveData.objective)
        // selectedTypeOfDiet stores the option's label string, not its view id.
        assertEquals("Recomendada", activity.viewModel().selectedTypeOfDiet)

        // The goal weight through its picker (its section is the binding's lossXWeekSection), the lowest
        // the wheel offers, then the summary.
        pickGoalWeight(activity) { it.minValue }
        // Continue on the goal weight step, tapped after the picker has set a goal.
        click(activity.view(R.id.btnContinue))
        assertEquals(R.id.initialOnBoardingResumeDataFragment, activity.destination())
    }

    @Test
    fun buildingMuscleTakesAGoalWeightAboveTheCurrentOne() {
        // The same path as the lowest-level test but with the build-muscle goal, so the assertions
        // below check a gain rather than a loss.
        val activity = toPersonalData { it.buildMuscleLayout }
        fillPersonalData(activity)
        click((activity.step() as InitialOnboardingDatauserFragment).binding!!.btnAboutYou)
        click(activity.view(R.id.first_linear_layout_07bb))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { activity.destination() == R.id.initialOnboardingTypeOfDietFragment }
        click(activity.view(R.id.recommendedLayout))
        // Two units above the lowest goal the wheel offers.
        pickGoalWeight(activity) { it.minValue + 20 }
        click(activity.view(R.id.btnContinue))
        assertEquals(R.id.initialOnBoardingResumeDataFragment, activity.destination())
        // userLastData wraps scaleData, so the current weight is read back through the same
        // nesting as before.
        val answers = activity.viewModel().userLastData!!
        val current = answers.scaleData.foodData.activityData.personalData.actualWeightInKG
        assertTrue("${answers.goalWeight} is not above $current", answers.goalWeight > current)
        // A gain must come with a positive weekly rate; zero fails the check.
        assertTrue("gaining weight has a weekly rate", answers.lossGainXWeek > 0.0)
    }

    /**
     * The position is a lambda so that each test picks a spot relative to the wheel's own range
     * instead of a fixed value.
     */
    private fun pickGoalWeight(activity: OnBoardingActivity, position: (NumberPicker) -> Int) {
        // The goal step is held so that its fragment manager can be searched for the picker that
        // the tap opens.
        val goalStep = activity.step()
        click(activity.view(R.id.lossXWeekSection))
        // The picker is added to the step's parent manager; last() takes the newest one if an
        // earlier picker is still listed.
        val picker = goalStep.parentFragmentManager.fragments.filterIsInstance<CustomKgPickerFragment>().last()
        // single() fails the test if the picker's layout ever holds anything other than exactly
        // one wheel.
        val wheel = all(picker.requireView(), NumberPicker::class.java).single()
        // NumberPicker.setValue does not call the wheel's change listener; the confirm tap
        // follows.
        wheel.value = position(wheel)
        // The picker's last button is taken as its confirm button.
        click(all(picker.requireView(), Button::class.java).last())
        // A second of clock lets the picker close and the step take the new goal before the caller
        // goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }


    @Test
    fun theSummaryGoesOnThroughTheMealPlanAndItsLoadingStepToThePaywall() {
        // layoutSecond chooses the meal-plan use case, which changes where the summary leads.
        val activity = toPersonalData(R.id.layoutSecond) { it.loseFatLayout }
        fillPersonalData(activity)
        click((activity.step() as InitialOnboardingDatauserFragment).binding!!.btnAboutYou)
        click(activity.view(R.id.first_linear_layout_07bb))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { activity.destination() == R.id.initialOnboardingTypeOfDietFragment }
        click(activity.view(R.id.recommendedLayout))
        pickGoalWeight(activity) { it.minValue }
        click(activity.view(R.id.btnContinue))
        assertEquals(R.id.initialOnBoardingResumeDataFragment, activity.destination())

        // The meal plans' use case takes action_to_planner: the meal plan's blocks.
        click(activity.view(R.id.button))
        assertEquals(R.id.initialOnboardingMealPlanBlock1Fragment, activity.destination())
        click(activity.view(R.id.nextButton))
        assertEquals(R.id.initialOnboardingMealPlanBlock2Fragment, activity.destination())
        // The second block chooses its animation artboard by name; this checks the light one.
        assertEquals("block2-light", (activity.view(R.id.riveView) as RiveAnimationView).artboardName)
        // The loading content turns without end: frames run only as the test moves the clock on.
        ShadowChoreographer.setPaused(true)
        click(activity.view(R.id.btnLogin))
        assertEquals(R.id.initialOnboardingMealPlanLoadingFragment, activity.destination())

        // The plan is ready and the loading content shows a second later; a second after that the survey
        // is submitted, the paywall opens (billing answers unpaid) and the onboarding closes.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); activity.isFinishing }
        // Once the activity is finishing, the paywall intent is already queued; each round of the
        // wait above moved the clock 100 ms, so the two one-second delays took about twenty
        // rounds.
        val paywall = shadowOf(activity).nextStartedActivity
        assertEquals(PayWallActivity::class.java.name, paywall.component?.className)
        // Both extras mark the paywall's origin as the onboarding, and the preference below
        // records the survey as completed.
        assertTrue(paywall.getBooleanExtra("FROM_ONBOARDING", false))
        assertEquals("AFTER_ONBOARDING", paywall.getStringExtra("PAYWALL_COMES_FROM"))
        assertEquals("completed", AppPreferences(activity).onboardingStatus)
        // The loading step is still the current destination while the activity finishes, so its
        // view can still be measured.
        assertTrue("the loading step's content has no height", activity.step().requireView().height > 0)
    }

    /** A calorie tracker losing fat, through the survey to its summary. */
    private fun trackerSummary(attribution: Int = 0): OnBoardingActivity {
        // Built from the same steps as the loss tests above, so a change to any of those steps'
        // ids breaks every test that starts from this summary.
        val activity = toPersonalData(attribution = attribution) { it.loseFatLayout }
        fillPersonalData(activity)
        click((activity.step() as InitialOnboardingDatauserFragment).binding!!.btnAboutYou)
        click(activity.view(R.id.first_linear_layout_07bb))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { activity.destination() == R.id.initialOnboardingTypeOfDietFragment }
        click(activity.view(R.id.recommendedLayout))
        pickGoalWeight(activity) { it.minValue }
        click(activity.view(R.id.btnContinue))
        return activity
    }

    @Test
    fun theSummaryShowsTheWeightsInTheSurveysUnit() {
        val activity = trackerSummary()
        // With the pickers' defaults the survey's unit comes out as "imperial", so the summary's
        // weights must carry the pound label.
        assertEquals("imperial", activity.viewModel().personalData!!.massVolumeSelected)
        // Of the summary's animation views, the chart is the one with a currentWeight text run;
        // single fails if none or more than one has it.
        val chart = all(activity.step().requireView(), RiveAnimationView::class.java).single { it.getTextRunValue("currentWeight") != null }
        // The label keeps its leading space, so a value such as "150 lbs" passes while "150lbs" or
        // a kilogram label fails.
        val lbs = " " + activity.getString(R.string.lbs)
        assertTrue(chart.getTextRunValue("currentWeight")!!, chart.getTextRunValue("currentWeight")!!.endsWith(lbs))
        assertTrue(chart.getTextRunValue("goalWeight")!!, chart.getTextRunValue("goalWeight")!!.endsWith(lbs))
    }

    @Test
    fun theGoalWeightStepWithoutTheEarlierAnswersStartsTheSurveyAgain() {
        val activity = welcome()
        click((activity.step() as WelcomeFragment).binding!!.button)
        // As after the process was restored: the goal weight step opens with none of the answers before it.
        activity.findNavController(R.id.fragmentContainerView).navigate(R.id.initialOnboardingLastDataUserFragment)
        idle()
        // Instead of showing itself, the step finishes this activity and starts a fresh
        // onboarding.
        assertTrue(activity.isFinishing)
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Left then, the step stores nothing: the step saved last is still the goal.
        controller.pause()
        assertEquals("ONBOARDING_OBJECTIVE", AppPreferences(activity).lastOnboardingViewSaved)
    }

    /**
     * The summary skips the notification step only when both are granted, as the tests without
     * this call show.
     */
    private fun grantReminders(activity: OnBoardingActivity) {
        // POST_NOTIFICATIONS is the runtime permission; exact alarms are a separate AlarmManager
        // capability, granted through its shadow.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    /**
     * Shared by every test that reaches the sign-up options, so each route there is checked for
     * the same answers.
     */
    private fun assertSignUpOptionsWithTheAnswers(activity: OnBoardingActivity) {
        assertEquals(R.id.initialCreateAccountSignInOptionsFragment, activity.destination())
        // The answers are read from the step's navigation arguments, so they must travel there and
        // not only in the shared view model.
        val answers = UserDataViewModel.fromBundle(activity.step().requireArguments()).userData
        assertEquals("trackCalories", answers.scaleData.foodData.activityData.personalData.objectiveData.useCase)
        // The goal weight in the arguments must equal the view model's value exactly, so nothing
        // may recompute it on the way.
        assertEquals(activity.viewModel().userLastData!!.goalWeight, answers.goalWeight, 0.0)
        assertTrue("the sign-up options have no height", activity.step().requireView().height > 0)
    }

    @Test
    fun aCalorieTrackersSummaryGoesOnToTheSignUpOptionsWithItsAnswers() {
        val activity = trackerSummary()
        // With the reminders' permissions granted, the tracker's summary goes on to the sign-up options.
        grantReminders(activity)
        // The summary's continue button.
        click(activity.view(R.id.button))
        assertSignUpOptionsWithTheAnswers(activity)
    }

    @Test
    fun withoutRemindersATrackerPassesTheNotificationStepOnItsAnswers() {
        val activity = trackerSummary()
        click(activity.view(R.id.button))
        // The notification step, on the survey's targets; its continue opens the app's notification settings.
        assertEquals(R.id.initialOnBoardingNotificationFragment, activity.destination())
        val step = activity.step() as InitialOnBoardingNotificationFragment
        // toInt truncates, so a target of 1850.7 is looked for as the formatted 1850 followed by "
        // kcal".
        val kcal = activity.viewModel().userLastData!!.macrosAndCaloriesData.calories.toInt().formatInteger()
        assertTrue(step.binding!!.messageText.text.toString(), step.binding!!.messageText.text.contains("$kcal kcal"))
        click(step.binding!!.continueButton)
        // Only the intent's action is checked; Robolectric records the start but opens no settings
        // screen.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // Granted there, back in the app: the step goes on to the sign-up options with the answers.
        grantReminders(activity)
        // Pausing and resuming plays the return from settings; on resume the step finds the grants
        // and moves on.
        controller.pause().resume()
        idle()
        assertSignUpOptionsWithTheAnswers(activity)
    }

    @Test
    fun aTrackerWhoDeclinesRemindersGoesOnToTheSignUpOptions() {
        val activity = trackerSummary()
        click(activity.view(R.id.button))
        assertEquals(R.id.initialOnBoardingNotificationFragment, activity.destination())
        // skipText grants nothing, yet it leads to the same sign-up options.
        click((activity.step() as InitialOnBoardingNotificationFragment).binding!!.skipText)
        assertSignUpOptionsWithTheAnswers(activity)
    }

    /** The notification step's permission answer (DispatchingCallback kind 6): a denial is stored and counted. */
    @Test
    fun theNotificationStepStoresADeniedPermission() {
        val activity = trackerSummary()
        click(activity.view(R.id.button))
        val step = activity.step() as InitialOnBoardingNotificationFragment
        // The result intent carries one grant result, a denial, under the extra key that
        // RequestMultiplePermissions reads.
        val denied = Intent().putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS, intArrayOf(PackageManager.PERMISSION_DENIED))
        // Calling onActivityResult directly delivers the answer without any system dialog.
        DispatchingCallback(step, 6).onActivityResult(ActivityResult(Activity.RESULT_OK, denied))
        val preferences = AppPreferences(activity)
        assertEquals("DECLINE", preferences.getNotificationPermissionStatus())
        assertEquals(1, preferences.getNotificationDeniedCount())
    }

    /** Taps the clickable Compose node under [view] that shows [text]. */
    private fun tap(view: View, text: String) {
        // With merged = true a node's texts include those of its children, so a clickable row
        // matches by the label inside it; first fails if no node has both the click action and the
        // text.
        val node = semanticsNodes(view, merged = true).first { it.config.contains(SemanticsActions.OnClick) && text in it.texts() }
        // Invoking the OnClick action runs the node's handler without a touch event; idle then
        // runs the work that the click queued.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun aTrackerAskedWhereTheyHeardOfTheAppSignsUpWithGoogleOntoTheMainScreen() {
        // attribution = 1 is the stored draw that makes the survey ask the question.
        val activity = trackerSummary(attribution = 1)
        // commit writes synchronously, so the value is in place before the summary's tap below.
        AppPreferences(activity).sharedPreferences.edit().putString("REPORTED_ATRIBUTION_TYPE", "closed").commit()
        grantReminders(activity)
        click(activity.view(R.id.button))
        // Drawn for it, the tracker is asked where they heard of the app before the sign-up options.
        assertEquals(R.id.selfReportedAttributionFragment, activity.destination())
        val question = activity.step().requireView()
        tap(question, activity.getString(R.string.customer_source_of_discovery_appstore_googleplay))
        tap(question, activity.getString(R.string.action_continue))
        // The answer is sent (as an analytics event, which nothing here can read back) and the survey goes on.
        assertTrue(ViewModelProvider(activity)[HomeViewModel::class.java].wasSentSuccessfulReportedAtribution.value!!)
        // Sent, the question's next composition goes on: the Compose dispatcher may still owe an earlier test a
        // frame, and once it runs again the earlier tests' endless content turns only as the clock moves on.
        ShadowChoreographer.setPaused(true)
        AppProcess.resumeComposeDispatch()
        // Each round moves the clock 20 ms until the question step is left, which gives the paused
        // frames their turn.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); activity.destination() != R.id.selfReportedAttributionFragment }
        assertSignUpOptionsWithTheAnswers(activity)

        // Google's account chooser answers with the account; the sign-up stores the survey's user.
        click(activity.view(R.id.view51))
        // URL-safe Base64 without line wrapping is the encoding used for the parts of a JSON Web
        // Token.
        val claims = Base64.encodeToString("{\"email\":\"ana@example.org\"}".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        // The account is built from that token and its fields, and is then handed back as the
        // chooser's result.
        val account = GoogleSignInAccount.zab(null, "e30.$claims.", "ana@example.org", null, null, null, null, 4_102_444_800L, "ana", emptySet<Scope>())
        // The result answers the very intent that the sign-in tap started, so the activity's own
        // launcher receives it.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        // The sign-up finishes off the main thread, hence the wait until the activity is
        // finishing.
        waitFor { activity.isFinishing }
        val main = shadowOf(activity).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, main.component?.className)
        // The application's generated component gives the local data source the app uses, so the
        // stored user can be loaded back.
        val component = ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent
        val user = component.createUserLocalDataSource().loadUser()!!
        // The stored user's id must equal the id of the signed-in Firebase user.
        assertEquals(FirebaseAuth.getInstance().currentUser!!.uid, user.userID)
        // The goal label chosen on the goal step reaches the stored user's diet unchanged.
        assertEquals("Perder Peso", user.diet.goal)

        // The main screen opens on that user's plan, not the onboarding again.
        while (shadowOf(activity).nextStartedActivity != null) continue
        // The menu is built from the intent the onboarding started, as a real launch would do.
        val menu = Robolectric.buildActivity(MenuActivity::class.java, main).setup().get()
        val plan = (menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment as PlanFragment
        // The plan screen's user arrives through live data after background loading.
        waitFor { plan.mMenuSharedViewModels.userLiveData.value != null }
        // No started activity means that the menu did not send the signed-up user back to the
        // onboarding.
        assertNull(shadowOf(menu).nextStartedActivity)
        assertEquals(user.userID, plan.mUserViewModel!!.userID)
    }

    @Test
    fun theGoalAndTheUseCaseAreCarriedToThePersonalDataStep() {
        val activity = toPersonalData { it.buildMuscleLayout }
        val args = InitialOnboardingDatauserFragmentArgs.fromBundle(activity.step().requireArguments())
        // The arguments carry the goal as its label "Ganar Peso" while the view model keeps
        // "build_muscle"; "trackCalories" comes from the first planner option.
        assertEquals(OnBoardingUserData("Ganar Peso", false, "trackCalories"), args.onBoardingUserData)
        assertEquals("build_muscle", activity.viewModel().userData?.objective)
        // The personal data step is step 3 of the calorie-tracking survey's 9.
        assertEquals(3 * 100 / 9, activity.viewModel().step)

        // Meal plans: the same step, step 3 of the meal-plan survey's 12.
        val planner = toPersonalData(R.id.layoutSecond) { it.loseFatLayout }
        assertEquals(R.id.initialOnboardingDatauserFragment, planner.destination())
        val plannerArgs = InitialOnboardingDatauserFragmentArgs.fromBundle(planner.step().requireArguments())
        assertEquals(OnBoardingUserData("Perder Peso", false, "planner"), plannerArgs.onBoardingUserData)
        // 3 * 100 / 12 is exactly 25. The second toPersonalData call starts a new menu and
        // onboarding and replaces the controller field.
        assertEquals(3 * 100 / 12, planner.viewModel().step)
    }

    @Test
    fun personalDataGoesOnOnlyWithAllFourAnswers() {
        val activity = toPersonalData { it.maintainWeightLayout }
        val step = activity.step() as InitialOnboardingDatauserFragment
        val binding = step.binding!!
        // The cards below are confirmed in a different order from fillPersonalData, yet the button
        // waits for all four.
        assertFalse(binding.btnAboutYou.isEnabled)
        pick(activity, binding.ageCard)
        pick(activity, binding.heightCard)
        pick(activity, binding.weightCard)
        assertFalse("the sex is still missing", binding.btnAboutYou.isEnabled)
        pick(activity, binding.genderCard) { all(it, RadioButton::class.java).first().performClick() }
        assertTrue(binding.btnAboutYou.isEnabled)

        click(binding.btnAboutYou)
        val personal = activity.viewModel().personalData!!
        assertEquals("Hombre", personal.gender)
        assertEquals("Mantener Peso", personal.objectiveData.objective)
        // The age card was confirmed without a choice, so the age equals the picker's default.
        assertEquals(PickerAgeBottomSheet.DEFAULT_AGE, personal.ageCalculated)
    }

    @Test
    fun aFirstPassRemembersTheStepLeftWithItsAnswers() {
        val preferences = AppPreferences(ApplicationProvider.getApplicationContext())
        val activity = toPersonalData { it.loseFatLayout }
        // The goal step's name is already stored once the goal is chosen, before the personal data
        // step continues.
        assertEquals("ONBOARDING_OBJECTIVE", preferences.lastOnboardingViewSaved)

        fillPersonalData(activity)
        click((activity.step() as InitialOnboardingDatauserFragment).binding!!.btnAboutYou)
        assertEquals("ONBOARDING_DATA_USER", preferences.lastOnboardingViewSaved)
        // The saved value is JSON, which Gson maps back onto the personal answers class so the
        // same fields can be read.
        val saved = Gson().fromJson(preferences.lastOnboardingDataSaved, OnBoardingUserDataPersonal::class.java)
        assertEquals("Hombre", saved.gender)
        assertEquals("Perder Peso", saved.objectiveData.objective)
    }

    @Test
    fun aCalorieTrackersDietTakesTheVisibleBreakfastFoods() {
        val foods = FirebaseFirestore.getInstance().collection("PlannerFoodsV3")
        // Each food sets the fields the diet load reads; only includeInBreakfast and isVisible
        // vary, so the three foods cover visible breakfast, visible non-breakfast and hidden
        // breakfast.
        fun food(id: String, breakfast: Boolean, visible: Boolean) = foods.document(id).set(
            mapOf(
                "uniqueID" to id, "firestoreDocId" to id, "iconURL" to "", "macroType" to "protein",
                "plannerCategory" to "protein", "includeInBreakfast" to breakfast, "isVisible" to visible,
                "orderSelected" to 0, "name" to listOf(mapOf("language" to "en", "name" to id, "tropicalizedName" to id)),
            )
        )
        food("egg", breakfast = true, visible = true)
        food("rice", breakfast = false, visible = true)
        food("toast", breakfast = true, visible = false)
        // The in-memory store outlives this test's application: the foods go again afterwards.
        try {
            calorieTrackerWithFoods()
        } finally {
            // Runs even when the test fails, so a later test never sees these foods.
            listOf("egg", "rice", "toast").forEach { foods.document(it).delete() }
        }
    }

    private fun calorieTrackerWithFoods() {

        val activity = toPersonalData { it.loseFatLayout }
        fillPersonalData(activity)
        click((activity.step() as InitialOnboardingDatauserFragment).binding!!.btnAboutYou)
        click(activity.view(R.id.second_linear_layout_07bc))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.initialOnboardingActivityDataUserAdicFragment, activity.destination())

        // Strength training's continue, with no diet foods yet: they load into the diet.
        val diet = activity.viewModel().dietLiveData
        click(activity.view(R.id.next))
        waitFor { diet.value!!.isNotEmpty() }
        // Of the three foods only egg is both for breakfast and visible, so the list is exactly
        // that one id.
        assertEquals(listOf("egg"), diet.value!!.map { it.firebaseID })
        // The first tap only loads the foods; the step stays where it is until a second tap.
        assertEquals(R.id.initialOnboardingActivityDataUserAdicFragment, activity.destination())

        // With them the survey goes on to the diet type, the diet holding those foods.
        click(activity.view(R.id.next))
        assertEquals(R.id.initialOnboardingTypeOfDietFragment, activity.destination())
        // The diet type's answers hold the same single food id in foodData.items.
        assertEquals(listOf("egg"), activity.viewModel().scaleData!!.foodData.items)
    }

    @Test
    fun aMealPlanSurveyReachesTheDietTypeStraightFromItsActivityAnswers() {
        val activity = toPersonalData(R.id.layoutSecond) { it.buildMuscleLayout }
        fillPersonalData(activity)
        click((activity.step() as InitialOnboardingDatauserFragment).binding!!.btnAboutYou)
        click(activity.view(R.id.first_linear_layout_07bb))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Unlike the tracker path, there is no wait for diet foods: after the clock moves, the
        // meal-plan survey is already on the diet type.
        assertEquals(R.id.initialOnboardingTypeOfDietFragment, activity.destination())
        // Step 6 of 12.
        assertEquals(6 * 100 / 12, activity.viewModel().step)

        // 6 * 100 / 12 is 50, halfway through the meal-plan survey; high protein then leads to the
        // goal weight.
        click(activity.view(R.id.highProteinLayout))
        assertEquals(R.id.initialOnboardingLastDataUserFragment, activity.destination())
        val answers = activity.viewModel().scaleData!!.foodData.activityData
        assertEquals("planner", answers.personalData.objectiveData.useCase)
        assertEquals("Ganar Peso", answers.personalData.objectiveData.objective)
    }

    @Test
    fun redoingADietOpensTheGoalStepWithoutTheWelcomeScreen() {
        // As the profile's "redo diet" action starts it.
        val intent = Intent(ApplicationProvider.getApplicationContext(), OnBoardingActivity::class.java)
            .putExtra("isRedoingDiet", true)
        // Started directly with the redo extra and without the menu; the local controller below is
        // the navigation controller, not the activity controller field.
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java, intent).setup().get()
        idle()
        assertEquals(R.id.initial_onboarding_objective_0906, activity.destination())
        val controller = activity.findNavController(R.id.fragmentContainerView)
        // getBackStackEntry throws when the destination is not on the stack, so a failure here
        // shows that the welcome step is absent.
        assertTrue("the welcome screen is still on the back stack", runCatching { controller.getBackStackEntry(R.id.welcomeFragment) }.isFailure)

        click((activity.step() as InitialOnboardingObjectiveFragment).binding!!.loseFatLayout)
        assertEquals(R.id.initialOnboardingTypeOfPlannerFragment, activity.destination())
        // The planner-type step's arguments carry the objective key and the redo flag.
        val args = SaveRecordSuspend.fromBundle(activity.step().requireArguments())
        assertEquals("lose_fat", args.userData.objective)
        assertTrue(args.userData.redoDiet)
        // A redo leaves the first pass's saved progress alone.
        assertEquals(null, AppPreferences(activity).lastOnboardingViewSaved)
    }
}
