package database

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.analytics.flags.UserSession
import app.coroutines.syncDailyRecordMeals
import app.di.AppComponent
import app.planner2.PlannerViewModel
import app.pushnotification.sheet.HomeViewModel
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaLogItemsBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaResultsFragment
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
import planner.dataOrNull
import java.util.Date
import testing.AppProcess

/**
 * Logging food by text (the text-to-food sheet, TallariaLogItemsBottomSheet) on the main screen of a
 * signed-in user whose day is loaded: the sheet takes its view model (TallariaViewModel) from the
 * activity, the text written for a meal becomes that meal's draft, the results screen is what it
 * opens next, and the day is stored with the draft when the sheet goes away. No text is sent to a
 * host here: the results screen, which searches it (plan.DayPageLogTest), is not shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class TextToFoodTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    @Test
    fun aTextWrittenForAMealBecomesItsDraftAndOpensTheResults() {
        val component = ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent
        val auth = FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana.text@example.org", "secret-123").result.user!!
        val today = Date()
        val user = User(
            auth.uid, "Ana", auth.email!!, Date(0), 165, "F", "US", "", false, true, today, "EN", "EN",
            Diet(today, true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
            preferences = Preferences.preferencesDummy.copy(uid = auth.uid),
        )
        val id = DailyRecordModel.generateDailyRecordIDModel(today, auth.uid)
        val record = DailyRecord(
            dailyRecordID = id, registrationDate = today,
            mealProgress = MealProgress(1800.0, 90.0, 200.0, 60.0, null, null, null, null, null, null, 0.0, false, emptyList()),
            waterProgress = WaterProgress(),
        )
        record.mealProgress.meals = listOf(Meal.createMeal(record, 0, user, component.application.context))
        // The signed-in user as the plan's load leaves it (the day's meal rows are keyed by its id).
        UserSession.currentUser = user
        runBlocking {
            component.createUserLocalDataSource().saveUser(user)
            component.createDailyRecordRepository2().saveDailyRecord(record)
            component.createMealsFacade().syncDailyRecordMeals(record)
        }
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        val home = ViewModelProvider(menu)[HomeViewModel::class.java]
        waitFor { home.userLiveData.value != null }
        // The day the plan shows, as the plan's load leaves it.
        ViewModelProvider(menu)[PlannerViewModel::class.java].setDailyRecordDefaults(record)

        val sheet = TallariaLogItemsBottomSheet()
        menu.supportFragmentManager.beginTransaction().add(android.R.id.content, sheet).commitNow()
        idle()
        val (mealId, editor) = sheet.foodEditors.single()
        assertEquals(0, mealId)
        editor.setText("•\t 2 eggs")
        sheet.binding!!.tvSearchingFrom.performClick()
        idle()

        assertTrue(sheet.tallariaLogViewModel.navigateToFragment.value is TallariaResultsFragment)
        assertEquals(listOf("2 eggs"), sheet.tallariaLogViewModel.dailyRecord!!.mealProgress.meals.single().draftItems)
        // The sheet goes away: the day is stored with the draft.
        menu.supportFragmentManager.beginTransaction().remove(sheet).commitNow()
        waitFor {
            val stored = runBlocking { component.createDailyRecordRepository2().getDailyRecordById(id) }.dataOrNull()
            stored?.mealProgress?.meals?.singleOrNull()?.draftItems == listOf("2 eggs")
        }
        FirebaseAuth.getInstance().signOut()
    }
}
