package calendar

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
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
import java.util.Calendar
import testing.semanticsNodes
import testing.semanticsTexts

/**
 * The meal-plan builder's day range (MealPlanBuilderSelectedRangeDaysFragment) as the builder opens
 * it: its month calendar (MealPlanBuilderContent) and a tap on a day.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class MealPlanBuilderCalendarTest {
    @get:Rule
    val process = AppProcess.Rule()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aTappedDayOfTheMonthCalendarIsPickedForThePlan() {
        val context = ApplicationProvider.getApplicationContext<DraletoApplication>()
        val builder = Robolectric.buildActivity(MealPlanBuilderActivity::class.java, Intent(context, MealPlanBuilderActivity::class.java))
            .setup().get().also { idle() }
        val screen = (builder.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as MealPlanBuilderSelectedRangeDaysFragment
        val calendarView = screen.binding!!.calendarView

        // The list holds a header, then a title, the days and a divider per month from the previous
        // one on: item 5 is the current month's days.
        semanticsNodes(calendarView).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            .config[SemanticsActions.ScrollToIndex].action!!(5)
        idle()
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()
        // Past days take no taps: the first tappable cell showing today's number is today.
        val day = semanticsNodes(calendarView).first { it.config.getOrNull(SemanticsActions.OnClick) != null && semanticsTexts(it) == listOf(today) }
        day.config[SemanticsActions.OnClick].action!!()
        idle()

        val viewModel = screen.activityViewModels<PlanCalendarViewModel>().value
        assertEquals(listOf(app.util.dates.AppUtils.startOfDay(java.util.Date())), viewModel.selectedDates.value)
        assertEquals(viewModel.selectedDates.value, viewModel.dateList.value)
    }
}
