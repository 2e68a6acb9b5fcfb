/*
 * Seeds the signed-in user's server document and seven days of the previous week. Each day has an
 * 1,800 kcal target and a quick item that repeats the target figures, and each is stored locally
 * and then sent to the server. The test opens the plan as a premium user and waits for the plan
 * view model's perfect-week updater to settle. The expected result depends on today. Inside the
 * Monday to Tuesday window, the weekly summary sheet must show, the user must hold a perfect week
 * for today and all seven days must be green. Outside it, the updater must stop at
 * AdjustServingsSuspend with no perfect week recorded.
 */
package calendar

import app.coroutines.PerfectWeekState
import app.coroutines.syncDailyRecordMeals
import app.locale.FixedStatusColor
import app.menu.WeeklyBottomSheetFragment
import app.util.dates.addWeekDays
import app.util.dates.getWeekRange
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItemModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import plan.SignedInDayPage
import testing.AppProcess
import java.util.Calendar
import java.util.Date

/**
 * The weekly summary (perfect week): opening the plan checks last week, which the user's server days hold
 * with every day's target eaten.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class WeeklySummaryTest {
    @get:Rule
    val process = AppProcess.Rule()

    /**
     * One page per test instance: open() drives it, and the seeding reads its component.
     */
    private val page = SignedInDayPage()
    /**
     * The week holding the date seven days back, whose first and second serve as the start and end
     * bounds below.
     */
    private val lastWeek = getWeekRange(addWeekDays(-7, Date()))

    /** The user's document and last week's seven days with their 1,800 kcal target eaten, stored and sent to the user's days. */
    private suspend fun storeLastWeekOnTarget(user: User) {
        val component = page.component
        // The user's document, as the sign-up leaves it.
        FirebaseFirestore.getInstance().collection("Usuarios").document(user.userID).set(hashMapOf("name" to user.name)).await()
        // Seven days from the week's first, with i running 0 to 6, so the item ids run w0 to w6.
        for (i in 0 until 7) {
            val date = addWeekDays(i, lastWeek.first)
            // The target is 1,800 kcal followed by 90, 200 and 60 for the next three values, and
            // all 8 of 8 water containers are taken.
            val day = DailyRecord(
                dailyRecordID = DailyRecordModel.generateDailyRecordIDModel(date, user.userID), registrationDate = date,
                mealProgress = MealProgress(1800.0, 90.0, 200.0, 60.0, null, null, null, null, null, null, 0.0, false, emptyList()),
                waterProgress = WaterProgress(totalNumberOfContainers = 8, consumedNumberOfContainers = 8),
            )
            // A single meal, index 0, is built for the day and user, so the lookup below can
            // expect exactly one.
            day.mealProgress.meals = listOf(Meal.createMeal(day, 0, user, component.application.context))
            component.createDailyRecordRepository2().saveDailyRecord(day)
            // The day is saved and its meals synced before the fetch, which requires a record for
            // the date with exactly one meal.
            component.createMealsFacade().syncDailyRecordMeals(day)
            val meal = component.createFoodRepository().fetchRecordWithRelationsByDate(date)!!.meals.single().meal.mealID
            // The quick item repeats the target's 1,800, 90, 200 and 60 under the meal's id, so
            // what is eaten equals the target.
            component.createRegularItemsRepository().insertAll(listOf(QuickItemModel("w$i", meal, "Menu", date, true, 0, 1800.0, 90.0, 200.0, 60.0)))
            // Sent last, once the day holds its eaten item.
            component.createDailyPlanFacade().updateDailyRecordInFirebase(date, false)
        }
    }

    @Test
    fun openingThePlanChecksLastWeekAndShowsAPerfectOne() {
        // open() passes the user it signs in to the lambda, which seeds the data for that user.
        page.open(premium = true) { storeLastWeekOnTarget(it) }
        val plan = page.find { it is PlanFragment } as PlanFragment
        val updater = plan.getPlanViewModel().perfectWeekUpdater!!
        // Waits until the state leaves Loading and Reset, whatever result it settles on; the
        // branch below decides which result is right.
        page.await("last week checked") { updater._stateReadOnly.value.let { it !is PerfectWeekState.Loading && it != PerfectWeekState.Reset } }
        // The check runs from Monday at 5:00 to Tuesday at 23:59 (PerfectWeekUpdater); on other days it waits.
        val monday = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 5); set(Calendar.DAY_OF_WEEK, Calendar.MONDAY) }.time
        // Both bounds are built from now, with the day of week and the hour replaced, so they fall
        // in the current calendar week.
        val tuesday = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59); set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY) }.time
        // Read after the check has settled, so it reflects whatever the check stored on the user.
        val user = runBlocking { page.component.createUserLocalDataSource().loadUser()!! }
        if (Date() in monday..tuesday) {
            page.await("the weekly summary") { page.find { it is WeeklyBottomSheetFragment } != null }
            assertTrue(user.isPerfectWeekAdded(Date()))
            val days = runBlocking { page.component.createDailyRecordRepository2().getDailyRecords(false, lastWeek.first, lastWeek.second) }
            // One GREEN fixed status per stored day, seven in all, read back over last week's
            // bounds.
            assertEquals(List(7) { FixedStatusColor.GREEN.toStatus() }, (days as Response.Success).data.map { it.mealProgress.fixedStatus })
        } else {
            // Outside the window, the updater stops at AdjustServingsSuspend and records no
            // perfect week.
            assertEquals(PerfectWeekState.AdjustServingsSuspend, updater._stateReadOnly.value)
            assertTrue(user.perfectWeeks.isNullOrEmpty())
        }
    }
}
