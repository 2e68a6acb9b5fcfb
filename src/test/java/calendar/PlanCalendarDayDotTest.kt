/*
 * Signs in with today's day and opens the meal-plan builder on its day-range screen, then waits
 * for the plan's data. It scrolls the month calendar to the current month and measures today's
 * cell through the calendar's Compose semantics tree: the height of the number and of the number's
 * parent. After a tap on the cell, it waits until the parent is exactly the dot's 12 dp taller.
 * Finally it checks that today alone is in the view model's date list.
 */
package calendar

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.diary.PlanCalendarViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderActivity
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderSelectedRangeDaysFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppProcess
import testing.awaitTasks
import testing.semanticsNodes
import testing.semanticsTexts
import testing.signInWithToday
import java.util.Calendar

/**
 * The meal-plan builder's month calendar (MealPlanBuilderContent's day cells, DayIndicatorContent):
 * once the plan has loaded, a day picked for the plan gets its dot under the number, which makes the
 * day's indicator 12 dp taller (a 6 dp dot and 6 dp under it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class PlanCalendarDayDotTest {
    @get:Rule
    val process = AppProcess.Rule()

    @Test
    fun aPickedDayGetsADotUnderItsNumber() {
        signInWithToday("plan-calendar-dot")
        val context = ApplicationProvider.getApplicationContext<DraletoApplication>()
        val builder = Robolectric.buildActivity(MealPlanBuilderActivity::class.java, Intent(context, MealPlanBuilderActivity::class.java))
            .setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
        val screen = (builder.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as MealPlanBuilderSelectedRangeDaysFragment
        val viewModel = screen.activityViewModels<PlanCalendarViewModel>().value
        awaitTasks("the plan loaded") { viewModel.planData.value != null }
        val calendarView = screen.binding!!.calendarView
        // Scrolling to item 5 puts the current month's days in view. The idle lets the scroll and
        // recomposition finish before any cell is searched.
        semanticsNodes(calendarView).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            .config[SemanticsActions.ScrollToIndex].action!!(5)
        shadowOf(Looper.getMainLooper()).idle()

        // Today's day of month as the cell shows it, unpadded: for example "7" on the seventh.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()
        // Looked up afresh on every call, so heights read after the tap come from the tree as it
        // is then. Only a clickable node whose texts are exactly today's number matches.
        fun cell() = semanticsNodes(calendarView).first { it.config.getOrNull(SemanticsActions.OnClick) != null && semanticsTexts(it) == listOf(today) }
        // The day's indicator is the parent of its number: (number height, indicator height).
        fun heights(): Pair<Int, Int> {
            // Flattens the node's subtree depth first, with the node itself first.
            fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
            // The first node carrying text is the day's number, and its parent is measured as the
            // indicator.
            val number = cell().all().first { it.config.getOrNull(SemanticsProperties.Text) != null }
            return number.size.height to number.parent!!.size.height
        }
        val (numberHeight, before) = heights()
        // Before the pick, the indicator is no taller than its number, so no room is kept for a
        // dot.
        assertEquals(numberHeight, before)

        cell().config[SemanticsActions.OnClick].action!!()
        // 12 dp in pixels, truncated: at density 2.0 this is 24, and at 2.625 it is 31 (31.5 cut
        // down).
        val dot = (12 * context.resources.displayMetrics.density).toInt()
        // Requires the indicator to equal the number's height plus exactly those pixels, not
        // merely to grow.
        awaitTasks("the dot under the picked day") { heights().second == numberHeight + dot }
        // The tap also puts today's start of day, alone, into the plan's date list.
        assertEquals(listOf(app.util.dates.AppUtils.startOfDay(java.util.Date())), viewModel.dateList.value)
    }
}
