/*
 * Opens screens of ProfilePlanActivity and FasticActivity through their navigation graphs, with
 * the intent extras the callers pass, for a signed-in user whose day is stored. signIn signs in
 * with a custom token and stores the user and today's record before any activity is built.
 * awaitScreen polls the nav host's primary fragment for the expected type, idling the main looper
 * for up to 10 seconds, and then requires its view to be attached to a window. The tests cover the
 * profile's goal settings, the fasting history, the preset of a chosen fast and the success sheet
 * of an ended fast.
 */
package plan

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.ui.activities.ProfilePlanActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticHistoryFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticMainFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.SuccessFastingBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.ChooseFastFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.SetUpFastFragment
import bindings.FastScheduleBinding
import durations.DurationFormatter
import android.widget.TextView
import com.dalrivo.technologies.Draleto.refactor.ui.progress.profile.ProfileFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.SettingsGoalCaloriesMacrosFragment
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date
import testing.AppProcess

/**
 * The screens of ProfilePlanActivity and FasticActivity open through their navigation graphs
 * (xml/profile_plan_0011, xml/fastic_navigation), started as their callers start them, for a
 * signed-in user whose day is stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class PlanGraphsTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * Stores the same kind of user and day as the day page tests, but the day's meal list stays
     * empty.
     */
    private fun signIn() {
        val component = ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent
        // Task.getResult throws unless the sign-in has already completed when it returns.
        val uid = FirebaseAuth.getInstance().signInWithCustomToken("graphs").result.user!!.uid
        val today = Date()
        runBlocking {
            component.createUserLocalDataSource().saveUser(User(
                uid, "Ana", "ana@example.org", Date(0), 165, "F", "PE", "", false, true, today, "ES", "ES",
                Diet(today, true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
                preferences = Preferences.preferencesDummy.copy(uid = uid),
            ))
            component.createDailyRecordRepository2().saveDailyRecord(DailyRecord(
                dailyRecordID = DailyRecordModel.generateDailyRecordIDModel(today, uid), registrationDate = today,
                mealProgress = MealProgress(1800.0, 90.0, 200.0, 60.0, null, null, null, null, null, null, 0.0, false, emptyList()),
                waterProgress = WaterProgress(totalNumberOfContainers = 8, consumedNumberOfContainers = 3),
            ))
        }
    }

    /** Idles the main looper until the nav host [hostId] of [activity] shows a [T]. */
    private inline fun <reified T : Fragment> awaitScreen(activity: androidx.fragment.app.FragmentActivity, hostId: Int): NavHostFragment {
        val host = activity.supportFragmentManager.findFragmentById(hostId) as NavHostFragment
        // The deadline is 10 seconds; past it, the failure message names the fragment shown
        // instead of the expected type.
        val deadline = System.currentTimeMillis() + 10_000
        // The reified T lets the loop test the fragment's runtime type without a class argument.
        while (host.childFragmentManager.primaryNavigationFragment !is T) {
            check(System.currentTimeMillis() < deadline) {
                "shows ${host.childFragmentManager.primaryNavigationFragment}, not ${T::class.simpleName}"
            }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // An attached view means the screen was actually drawn, not only created.
        assertTrue(host.childFragmentManager.primaryNavigationFragment!!.requireView().isAttachedToWindow)
        return host
    }

    @Test
    fun theCoachOpensTheGoalSettingsOverTheProfile() {
        signIn()
        val intent = Intent(ApplicationProvider.getApplicationContext(), ProfilePlanActivity::class.java)
            .putExtra("FITI_COACH", "goalAndCaloriesSettings")
        val activity = Robolectric.buildActivity(ProfilePlanActivity::class.java, intent).setup().get()
        // The nav host is found by a raw resource id number rather than an R.id name.
        val host = awaitScreen<SettingsGoalCaloriesMacrosFragment>(activity, 2131364885)
        assertEquals(2131365401, host.navController.currentDestination!!.id)
        // The profile (profileFragment2, the start of the graph the activity starts on) is under it.
        assertEquals(R.id.profileFragment2, host.navController.previousBackStackEntry!!.destination.id)
        // Popping the settings screen must leave the profile screen showing.
        host.navController.popBackStack()
        awaitScreen<ProfileFragment>(activity, 2131364885)
    }

    /** The fasting screens of a signed-in user, as the plan tab opens them for a user with no fasting window yet. */
    private fun openFasting(): Pair<FasticActivity, NavHostFragment> {
        signIn()
        val intent = Intent(ApplicationProvider.getApplicationContext(), FasticActivity::class.java)
            .putExtra("IS_FORCING_ONBOARDING", true)
        val activity = Robolectric.buildActivity(FasticActivity::class.java, intent).setup().get()
        return activity to awaitScreen<FasticMainFragment>(activity, R.id.nav_host_fragment_container)
    }

    @Test
    fun theFastingScreenOpensItsHistory() {
        val (activity, host) = openFasting()
        (host.childFragmentManager.primaryNavigationFragment as FasticMainFragment).binding!!.historyButton.performClick()
        awaitScreen<FasticHistoryFragment>(activity, R.id.nav_host_fragment_container)
        assertEquals(R.id.idFastHistoryFrag, host.navController.currentDestination!!.id)
    }

    @Test
    fun theChosenFastPresetsItsSetUp() {
        signIn()
        val intent = Intent(ApplicationProvider.getApplicationContext(), FasticActivity::class.java)
        val activity = Robolectric.buildActivity(FasticActivity::class.java, intent).setup().get()
        val host = awaitScreen<FasticMainFragment>(activity, R.id.nav_host_fragment_container)
        // Navigating to this destination is expected to show the fast chooser, as the next wait
        // requires.
        host.navController.navigate(R.id.idSetupSubscriptionFrag)
        awaitScreen<ChooseFastFragment>(activity, R.id.nav_host_fragment_container)
        // The first option is the 16:8 fast: the set-up ends it 16 hours after it starts.
        ((host.childFragmentManager.primaryNavigationFragment as ChooseFastFragment).binding!!.firstOption as android.view.View).performClick()
        awaitScreen<SetUpFastFragment>(activity, R.id.nav_host_fragment_container)
        val setUp = host.childFragmentManager.primaryNavigationFragment as SetUpFastFragment
        // The set-up's dates binding is cast to FastScheduleBinding to reach its duration text.
        val dates = setUp.binding!!.datesBinding as FastScheduleBinding
        // 16 hours are 57,600 seconds, and the text must equal the app's own formatting of that
        // value.
        assertEquals(DurationFormatter.format(16 * 3600L), (dates.durationText as TextView).text.toString())
    }

    @Test
    fun anEndedFastShowsItsSuccessSheet() {
        signIn()
        val now = System.currentTimeMillis()
        // The fast runs from 16 hours ago until now with a duration value of 16 × 3600 + 30 × 60 =
        // 59,400 seconds; the sheet is expected to show it as 16 hours and 30 minutes.
        val fast = Fast("f2", Date(now - 16 * 3_600_000), Date(now), Date(now), 16 * 3600.0 + 30 * 60, "completed", null)
        // As the running fast's screen opens it once the fast ended (FastingFragment, ScreenObserver kind else).
        val intent = Intent(ApplicationProvider.getApplicationContext(), FasticActivity::class.java)
            .putExtra("IS_ONLY_FOR_SUCCESS", true).putExtra("ARGS_FASTING_SUCCESS", fast)
        val activity = Robolectric.buildActivity(FasticActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        // Waits until the fragment exists under its tag and has created its binding, since the
        // sheet's texts are read from that binding.
        while ((activity.supportFragmentManager.findFragmentByTag("SuccessFastingBottomSheet") as? SuccessFastingBottomSheet)?.fastingBinding == null) {
            check(System.currentTimeMillis() < deadline) { "no success sheet" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val sheet = activity.supportFragmentManager.findFragmentByTag("SuccessFastingBottomSheet") as SuccessFastingBottomSheet
        // The sheet must hold the fast passed in the intent, identified by its uid.
        assertEquals("f2", sheet.fast!!.uid)
        assertEquals("16", sheet.fastingBinding!!.tvHoursAmount.text.toString())
        assertEquals("30", sheet.fastingBinding!!.tvMinutesAmount.text.toString())
    }
}
