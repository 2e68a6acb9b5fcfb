package calendar

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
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
import java.util.Calendar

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

    private fun nodes(view: View): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        if (view is RootForTest) return all(view.semanticsOwner.unmergedRootSemanticsNode)
        return if (view is ViewGroup) (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) } else emptyList()
    }

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + children.flatMap { it.texts() }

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
        nodes(calendarView).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            .config[SemanticsActions.ScrollToIndex].action!!(5)
        idle()
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()
        // Past days take no taps: the first tappable cell showing today's number is today.
        val day = nodes(calendarView).first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts() == listOf(today) }
        day.config[SemanticsActions.OnClick].action!!()
        idle()

        val viewModel = screen.activityViewModels<PlanCalendarViewModel>().value
        assertEquals(listOf(app.util.dates.AppUtils.startOfDay(java.util.Date())), viewModel.selectedDates.value)
        assertEquals(viewModel.selectedDates.value, viewModel.dateList.value)
    }
}
