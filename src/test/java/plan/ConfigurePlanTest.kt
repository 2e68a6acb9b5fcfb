package plan

import org.junit.Rule
import testing.AppProcess
import android.content.Intent
import android.os.Looper
import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.pushnotification.sheet.HomeViewModel
import androidx.lifecycle.ViewModelProvider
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
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.RecomendationsTypesFragment
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Date

/**
 * The plan's settings open views (PlanFragment2.handleOpenView starts ProfilePlanActivity with "openView"):
 * settingsRouteCoroutine opens the meal plan settings, which open the plan configuration's screen for the view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class ConfigurePlanTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private fun signIn() {
        val component = ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent
        val uid = FirebaseAuth.getInstance().signInWithCustomToken("configure-plan").result.user!!.uid
        val today = Date()
        runBlocking {
            component.createUserLocalDataSource().saveUser(User(
                uid, "Ana", "ana@example.org", Date(0), 165, "F", "PE", "", false, false, today, "ES", "ES",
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

    /** Runs the main looper until [done] holds, 30 s at most. */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "$what never happened" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun host(activity: FragmentActivity) = activity.supportFragmentManager.findFragmentById(2131364885) as NavHostFragment

    @Test
    fun theSuggestionTypesOpenViewOpensItsSheetWhichChangesThePlansSuggestions() {
        signIn()
        val intent = Intent(ApplicationProvider.getApplicationContext(), ProfilePlanActivity::class.java)
            .putExtra("openView", "suggestionTypesSettings")
        val activity = Robolectric.buildActivity(ProfilePlanActivity::class.java, intent).setup().get()
        waitFor("the suggestion types sheet") {
            host(activity).childFragmentManager.fragments.any { it is RecomendationsTypesFragment && it.view != null }
        }
        val navController = host(activity).navController
        assertEquals(R.id.recomendationsTypesFragment, navController.currentDestination!!.id)
        assertEquals(R.id.settingsFoodPreferencesFragment, navController.previousBackStackEntry!!.destination.id)

        val sheet = host(activity).childFragmentManager.fragments.first { it is RecomendationsTypesFragment } as RecomendationsTypesFragment
        // The user plans with suggestions (type 0): the suggestion switch is on, recipes off.
        val recipes = sheet.requireView().findViewById<CompoundButton>(R.id.recipesSwitch)
        val suggestions = sheet.requireView().findViewById<CompoundButton>(R.id.suggestionSwitch)
        assertTrue(suggestions.isChecked)
        // The switches listen once the sheet has drawn its state (200 ms).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        recipes.performClick()

        val user = ViewModelProvider(activity)[HomeViewModel::class.java].userLiveData.value!!
        assertEquals(2, user.diet.plannerSuggestionType)
        assertTrue(user.diet.requireUpdatePlan)
        assertTrue(recipes.isChecked && !suggestions.isChecked)
    }
}
