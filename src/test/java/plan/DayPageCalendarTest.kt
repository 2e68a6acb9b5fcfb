/*
 * Opens a premium user's day page with a record for tomorrow that has breakfast and lunch, and
 * with a single brown rice suggestion for lunch. It then opens lunch's swap pages and taps the
 * suggested food's button to show the add sheet, whose calendar is Compose. The calendar is driven
 * through semantics actions and a dispatched tap on tomorrow. The test confirms the two-day button
 * and the replace dialog, then polls Room until tomorrow's stored lunch holds exactly the
 * suggested food.
 */
package plan

import android.content.DialogInterface
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.meal.suggestions.MealSuggestionBottomSheet
import app.meal.suggestions.RechangeFragment
import app.ui.actions2.FoodSynonymReplacer
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.LocalizedFoodName
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.toPlannerFood
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.FoodSuggestionsPlannerFoodResponse
import app.coroutines.syncDailyRecordMeals
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.AppProcess
import ui.planTab.rechange.RechangeFoodFragment
import java.util.Calendar
import testing.semanticsNodes

/** The food swap sheet's day calendar: a suggested food added to lunch on today and a day picked in the calendar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class DayPageCalendarTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private val day = SignedInDayPage()

    /**
     * Compose content is reached through RootForTest views, collected by walking the view tree;
     * touches go to the one root found in the sheet.
     */
    private fun roots(view: View): List<View> = if (view is RootForTest) listOf(view)
        else if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList()

    /**
     * The open view "swapFood" opens lunch's swaps; the suggestion's add sheet shows the weeks with today picked. Tomorrow
     * tapped in its month, the footer's button counts two days, and after the replace question tomorrow's stored lunch
     * holds the suggested food.
     */
    @Test
    fun aDayTappedInTheSwapSheetsCalendarGetsTheFoodToo() {
        // DAY_OF_YEAR rolls over into the next year, so on December 31 tomorrow becomes January 1.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
        day.open(premium = true, { user ->
            val next = DailyRecord(
                dailyRecordID = DailyRecordModel.generateDailyRecordIDModel(tomorrow.time, user.userID), registrationDate = tomorrow.time,
                mealProgress = MealProgress(1800.0, 90.0, 200.0, 60.0, null, null, null, null, null, null, 0.0, false, emptyList()),
                waterProgress = WaterProgress(totalNumberOfContainers = 8, consumedNumberOfContainers = 0),
            )
            // Tomorrow gets breakfast (type 0) and lunch (type 2), which are then synced so the
            // meals exist in the stored record.
            next.mealProgress.meals = listOf(0, 2).map { Meal.createMeal(next, it, user, day.component.application.context) }
            day.component.createDailyRecordRepository2().saveDailyRecord(next)
            day.component.createMealsFacade().syncDailyRecordMeals(next)
        }) { user, lunch ->
            val rice = FoodSuggestionsPlannerFoodResponse(uniqueID = "f010", firestoreDocId = "f010", caloriesPerGram = 1.23, proteinPerGram = 0.027,
                carbsPerGram = 0.256, fatPerGram = 0.01, category = "grains", plannerCategory = "grains", name = listOf(LocalizedFoodName("en", "Brown rice, cooked", null)))
            // Lunch's suggestions are one brown rice built from per-gram values, so the swap page
            // shows exactly one planner food.
            listOf(rice.toLocalizedPlannerFood().toPlannerFood(lunch, 1, user, FoodSynonymReplacer(day.component.application.context, user.country, user.databaseLanguage)))
        }
        day.menu.menuSharedViewModel.openView("swapFood")
        // A non-null pager adapter marks that lunch's swap pages are ready.
        day.await("lunch's suggestions") { (day.find { it is RechangeFragment } as RechangeFragment?)?.pagerAdapter != null }
        val swaps = day.find { it is RechangeFragment } as RechangeFragment
        day.await("a suggested food") { swaps.childFragmentManager.fragments.any { it is RechangeFoodFragment && it.view != null } }
        val page = swaps.childFragmentManager.fragments.first { it is RechangeFoodFragment && it.view != null } as RechangeFoodFragment
        val food = page.foodRechange.meal.plannerFoods.single().name
        page.binding.button.performClick()
        day.await("the add sheet") { (day.find { it is MealSuggestionBottomSheet } as MealSuggestionBottomSheet?)?.dialog?.isShowing == true }
        val sheet = (day.find { it is MealSuggestionBottomSheet } as MealSuggestionBottomSheet).requireDialog().window!!.decorView
        // If the same text appears more than once, the last matching node in traversal order is
        // used.
        fun labelled(text: String) = semanticsNodes(sheet).lastOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }

        // The calendar lists a leading item, then a title and the weeks per month from the previous one on: the weeks of
        // tomorrow's month are scrolled to the list's top, then tomorrow's week (the sheet shows about one week at a time).
        val months = (tomorrow.get(Calendar.YEAR) - Calendar.getInstance().get(Calendar.YEAR)) * 12 +
            tomorrow.get(Calendar.MONTH) - Calendar.getInstance().get(Calendar.MONTH) + 1
        fun list() = semanticsNodes(sheet).firstOrNull { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        day.await("the calendar") { list() != null }
        // Each month is a title and a weeks item, starting from the previous month after one
        // leading item; in the same month months is 1, so index 4 is this month's weeks, and from
        // December 31 months is 2, giving index 6 for January's weeks.
        list()!!.config[SemanticsActions.ScrollToIndex].action!!(2 + 2 * months)
        val number = tomorrow.get(Calendar.DAY_OF_MONTH).toString()
        // Only day numbers at or below the list's top (with 1 px of slack) count, and the topmost
        // wins, so a matching number in a month scrolled above is skipped.
        fun cell() = semanticsNodes(sheet).filter { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == number } == true &&
            it.positionInRoot.y >= list()!!.boundsInRoot.top - 1 }.minByOrNull { it.positionInRoot.y }
        // The 500 ms wait lets the scroll settle before positions are read.
        val settled = System.currentTimeMillis() + 500
        day.await("tomorrow's month at the top") { System.currentTimeMillis() > settled && cell() != null }
        // Scrolling by the cell's offset from the list's top brings tomorrow's week to the top of
        // the view.
        list()!!.config[SemanticsActions.ScrollBy].action!!(0f, cell()!!.positionInRoot.y - list()!!.boundsInRoot.top)
        val shown = System.currentTimeMillis() + 500
        day.await("tomorrow's week shown") { System.currentTimeMillis() > shown }
        val cell = cell()!!
        val x = cell.positionInRoot.x + cell.size.width / 2f
        val y = cell.positionInRoot.y + cell.size.height / 2f
        val down = SystemClock.uptimeMillis()
        // A down and an up 50 ms apart at the cell's centre make a tap; the touchscreen source
        // lets Compose treat it as touch input.
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to down, MotionEvent.ACTION_UP to down + 50))
            roots(sheet).single().dispatchTouchEvent(MotionEvent.obtain(down, time, action, x, y, 0).apply { source = InputDevice.SOURCE_TOUCHSCREEN })

        // "2" counts today, which was already picked, plus tomorrow.
        val add = day.menu.getString(R.string.select_dates_many_days, "2")
        day.await("two days picked") { labelled(add) != null }
        var button = labelled(add)!!
        // The text node itself has no click action, so the loop climbs to the first ancestor that
        // has one.
        while (button.config.getOrNull(SemanticsActions.OnClick) == null) button = button.parent!!
        button.config[SemanticsActions.OnClick].action!!()
        // Pressing the dialog's positive button answers the replace question with yes.
        day.await("the replace question") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Reads tomorrow's record back through the repository and lists the names of its lunch
        // (type 2) items.
        fun tomorrowsLunch(): List<String> = runBlocking {
            (day.component.createDailyRecordRepository2().getDailyRecordByDate(tomorrow.time) as Response.Success).data!!
                .mealProgress.meals.single { it.mealTypeModel.id == 2 }.fetchMealItems().map { it.name }
        }
        day.await("tomorrow's lunch stored with the suggested food") { tomorrowsLunch() == listOf(food) }
        assertEquals(listOf(food), tomorrowsLunch())
    }
}
