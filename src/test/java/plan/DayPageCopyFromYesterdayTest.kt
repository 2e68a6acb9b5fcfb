/*
 * Turns on the user's copy-from-yesterday preference and stores two earlier days, yesterday and
 * the day before. Each has breakfast and lunch, and each breakfast holds the same oat item. A
 * pull-to-refresh makes the day page show its copy row, and pressing the row's start button copies
 * the food. The test then checks that today's stored breakfast holds exactly that item, that it is
 * drawn on the page, and that yesterday's breakfast still has it.
 */
package plan

import app.coroutines.syncDailyRecordMeals
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItemModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterCopyFromYesterday
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import app.plan.ui.CopyFromYesterdayViewHolder
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppProcess
import java.util.Calendar

/** The day page's "copy from yesterday" row stores yesterday's breakfast in today's. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class DayPageCopyFromYesterdayTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private val day = SignedInDayPage()
    /**
     * Taken once when the test object is built; DAY_OF_MONTH rolls the month back as needed, so
     * March 1 gives the last day of February.
     */
    private val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }.time

    /** After a pull-to-refresh, yesterday's breakfast (like the breakfast of the day before), copied from the row under today's empty breakfast, is stored in today's. */
    @Test
    fun yesterdaysBreakfastIsCopiedIntoTodays() {
        day.open(premium = true) { user ->
            // The user's "copy from yesterday" setting is on.
            user.preferences = user.preferences!!.copy(caloriesAndMacrosPreference = user.preferences!!.caloriesAndMacrosPreference.copy(isCopyFromYesterdayEnabled = true))
            day.component.createUserLocalDataSource().saveUser(user)
            // Yesterday's breakfast, eaten the day before too: yesterday's meal resembles that earlier one.
            for (days in 1..2) {
                val date = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -days) }.time
                val record = DailyRecord(
                    dailyRecordID = DailyRecordModel.generateDailyRecordIDModel(date, user.userID), registrationDate = date,
                    mealProgress = MealProgress(1800.0, 90.0, 200.0, 60.0, null, null, null, null, null, null, 0.0, false, emptyList()),
                    waterProgress = WaterProgress(totalNumberOfContainers = 8, consumedNumberOfContainers = 0),
                )
                record.mealProgress.meals = listOf(0, 2).map { Meal.createMeal(record, it, user, day.component.application.context) }
                day.component.createDailyRecordRepository2().saveDailyRecord(record)
                day.component.createMealsFacade().syncDailyRecordMeals(record)
                // The item needs the stored breakfast's mealID, which exists only after the sync
                // above.
                val breakfast = day.component.createFoodRepository().fetchRecordWithRelationsByDate(date)!!.meals.single { it.meal.mealType.id == 0 }.meal.mealID
                // The IDs "y1" and "y2" keep the two days' items apart.
                day.component.createRegularItemsRepository()
                    .insertAll(listOf(QuickItemModel("y$days", breakfast, "Avena con fruta", date, true, 0, 350.0, 10.0, 60.0, 8.0)))
            }
        }
        // The page's pull-to-refresh (its SwipeRefreshLayout's listener) reads the day's copy suggestions again.
        day.page()!!.onRefresh()
        // The copy row only joins the plan's items after the refresh has read the suggestions
        // again.
        day.await("the copy row") { day.page()!!.bannerListener!!.planItemList.items.any { it is PlanAdapterCopyFromYesterday } }
        val row = day.row { it is PlanAdapterCopyFromYesterday }
        (day.page()!!.binding!!.recyclerViewPlanner.getChildViewHolder(row) as CopyFromYesterdayViewHolder).binding.startButton.performClick()
        day.await("yesterday's breakfast stored in today's") { day.storedItems(0).isNotEmpty() }
        // Exactly one name, so the copy added the item once and not once for each earlier day.
        assertEquals(listOf("Avena con fruta"), day.storedItems(0))
        day.await("yesterday's breakfast drawn under today's") { day.mealRows(0).any { "Avena con fruta" in it } }
        // Yesterday's breakfast still holds its item, so the copy does not move it out of
        // yesterday.
        val before = runBlocking { (day.component.createDailyRecordRepository2().getDailyRecordByDate(yesterday) as Response.Success).data!! }
        assertEquals(listOf("Avena con fruta"), before.mealProgress.meals.single { it.mealTypeModel.id == 0 }.fetchMealItems().map { it.name })
    }
}
