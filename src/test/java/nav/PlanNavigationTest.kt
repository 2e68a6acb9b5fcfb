/*
 * Checks two ways the main screen returns to the plan tab from another tab. mainScreen saves a
 * signed-in, non-premium user and today's daily record with no meals, builds MenuActivity and
 * waits until the user and the main screen are loaded. shown reads the fragment the main nav host
 * currently displays. Each test then switches the bottom navigation or triggers a tab's action,
 * and polls with await until the plan tab is shown again.
 */
package nav

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MetricPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MetricPreferences.Companion.METRIC
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date
import testing.AppProcess
import testing.awaitMainScreen

/**
 * The main screen's ways back to the plan tab (res/xml/menu_navigation.xml): the database tab's voice
 * banner (tallariaVoice) and the recipes tab of a day without meals (plannerFragment).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class PlanNavigationTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * Polls done for up to 10 seconds; idle() runs only the main-looper tasks already due without
     * moving its clock, and the 20 ms sleep lets background work progress.
     */
    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "never: $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The main screen of a signed-in user whose today (stored, no meals) the plan tab has loaded. */
    private fun mainScreen(): MenuActivity {
        val component = ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent
        // The custom token signs in a fixed test user, whose uid keys both the saved user and the
        // daily record id.
        val uid = FirebaseAuth.getInstance().signInWithCustomToken("plan-nav").result.user!!.uid
        val today = Date()
        runBlocking {
            component.createUserLocalDataSource().saveUser(User(
                uid, "Ana", "ana@example.org", Date(0), 165, "F", "PE", "", false, false, today, "ES", "ES",
                Diet(today, true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
                // The energy unit the recipes tab shows ("kcal"; the dummy's "metric" is none).
                preferences = Preferences.preferencesDummy.copy(uid = uid, metricPreferences = MetricPreferences(METRIC, METRIC, "kcal")),
            ))
            // The meal progress list is empty, which gives the day without meals that the recipes
            // tab reacts to.
            component.createDailyRecordRepository2().saveDailyRecord(DailyRecord(
                dailyRecordID = DailyRecordModel.generateDailyRecordIDModel(today, uid), registrationDate = today,
                mealProgress = MealProgress(1800.0, 90.0, 200.0, 60.0, null, null, null, null, null, null, 0.0, false, emptyList()),
                waterProgress = WaterProgress(totalNumberOfContainers = 8, consumedNumberOfContainers = 3),
            ))
        }
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        // Waits until the shared user's id matches the signed-in uid, so the screen is not checked
        // while it still holds no user or a different one.
        await("the main screen has the user") { menu.menuSharedViewModel.userLiveData.value?.id == uid }
        awaitMainScreen(menu)
        return menu
    }

    /**
     * primaryNavigationFragment is the destination the nav host currently shows; it is null until
     * the host has set one.
     */
    private fun shown(menu: MenuActivity): Fragment? =
        (menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    @Test
    fun theDatabaseVoiceBannerOpensThePlanThatAsksForTheVoiceLog() {
        val menu = mainScreen()
        // Records the openViewId of each premiumStatus value; observeForever delivers the current
        // value, if any, and every later one, with null values kept as null.
        val asked = mutableListOf<String?>()
        menu.menuSharedViewModel.premiumStatus.observeForever { asked += it?.openViewId }
        // Setting selectedItemId navigates the same way a tap on that tab does.
        menu.binding.bottomNavigationView.selectedItemId = R.id.databaseRootFragment
        await("the database tab") { shown(menu) is DatabaseFragment }

        (shown(menu) as DatabaseFragment).onRetryClick()
        // Both conditions must hold in one check: the plan tab is shown and the voice log has been
        // requested.
        await("the plan asks for the voice log") { shown(menu) is PlanFragment && "openTallariaVoice" in asked }
        // The nav controller's current destination confirms that the plan tab itself is shown, not
        // just some PlanFragment.
        assertEquals(R.id.planTab, shown(menu)!!.findNavController().currentDestination?.id)
    }

    @Test
    fun theRecipesTabOfADayWithoutMealsSendsTheUserToThePlan() {
        val menu = mainScreen()
        // Keeps the plan fragment shown at startup, to tell it apart from the one shown after the
        // redirect.
        val plan = shown(menu)
        menu.binding.bottomNavigationView.selectedItemId = R.id.recipeRootFragment
        // The identity check requires a new PlanFragment instance, so the original plan tab, still
        // on screen, does not pass.
        await("the plan tab again") { shown(menu).let { it is PlanFragment && it !== plan } }
        val back = shown(menu)!!.findNavController().previousBackStackEntry?.destination?.id
        // The previous back stack entry being the recipes root shows that the recipes tab was
        // opened first and then sent the user to the plan.
        assertEquals(R.id.recipeRootFragment, back)
        assertEquals(R.id.planTab, shown(menu)!!.findNavController().currentDestination?.id)
    }
}
