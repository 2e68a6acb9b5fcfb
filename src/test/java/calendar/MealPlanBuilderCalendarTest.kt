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
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderSelectDateFragment
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderSelectedRangeDaysFragment
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import plan.SignedInDayPage
import testing.AppProcess
import testing.awaitTasks
import java.util.Calendar
import testing.semanticsNodes
import testing.semanticsTexts

/**
 * The meal-plan builder's day range (MealPlanBuilderSelectedRangeDaysFragment) as the builder opens
 * it: its month calendar (MealPlanBuilderContent) and a tap on a day, its select-date card's date picker.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class MealPlanBuilderCalendarTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps today in the month calendar of the builder's day range [screen]. */
    private fun tapToday(screen: MealPlanBuilderSelectedRangeDaysFragment) {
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
    }

    @Test
    fun aTappedDayOfTheMonthCalendarIsPickedForThePlan() {
        val context = ApplicationProvider.getApplicationContext<DraletoApplication>()
        val builder = Robolectric.buildActivity(MealPlanBuilderActivity::class.java, Intent(context, MealPlanBuilderActivity::class.java))
            .setup().get().also { idle() }
        val screen = (builder.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as MealPlanBuilderSelectedRangeDaysFragment
        tapToday(screen)

        val viewModel = screen.activityViewModels<PlanCalendarViewModel>().value
        assertEquals(listOf(app.util.dates.AppUtils.startOfDay(java.util.Date())), viewModel.selectedDates.value)
        assertEquals(viewModel.selectedDates.value, viewModel.dateList.value)
    }

    /**
     * From a signed-in user's day page, the builder (open view "mealPlanCalendar") shows the signed-in title;
     * with today picked, its select-date card opens the date picker, and the day picked there joins today.
     */
    @Test
    fun theSelectDateCardsPickedDayJoinsTheBuildersDays() {
        val page = SignedInDayPage()
        page.open()
        page.menu.menuSharedViewModel.openView("mealPlanCalendar")
        val started = shadowOf(page.menu.application)
        page.await("the builder started") { started.peekNextStartedActivity()?.component?.className == MealPlanBuilderActivity::class.java.name }
        val builder = Robolectric.buildActivity(MealPlanBuilderActivity::class.java, started.nextStartedActivity).setup().get().also { idle() }
        val host = builder.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_main) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment as MealPlanBuilderSelectedRangeDaysFragment
        assertEquals(builder.getString(R.string.label_create_new_days_count_diet_logged), screen.binding!!.tvTitle.text.toString())
        tapToday(screen)

        screen.binding!!.cardSelectDate.performClick()
        awaitTasks("the date picker") { host.childFragmentManager.primaryNavigationFragment is MealPlanBuilderSelectDateFragment && ShadowDialog.getLatestDialog()?.isShowing == true }
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        // Another day of this month: tomorrow, or yesterday on the month's last day.
        val other = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, if (get(Calendar.DAY_OF_MONTH) < getActualMaximum(Calendar.DAY_OF_MONTH)) 1 else -1) }
        val otherText = java.text.SimpleDateFormat("MMMM d, yyyy", java.util.Locale.getDefault()).format(other.time)
        semanticsNodes(picker).first { it.config.getOrNull(SemanticsActions.OnClick) != null && semanticsTexts(it).any { t -> otherText in t } }
            .config[SemanticsActions.OnClick].action!!()
        idle()
        semanticsNodes(picker).first { it.config.getOrNull(SemanticsActions.OnClick) != null && semanticsTexts(it) == listOf(builder.getString(R.string.ok)) }
            .config[SemanticsActions.OnClick].action!!()
        awaitTasks("the day range again") { host.childFragmentManager.primaryNavigationFragment is MealPlanBuilderSelectedRangeDaysFragment }

        val viewModel = screen.activityViewModels<PlanCalendarViewModel>().value
        val days = listOf(java.util.Date(), other.time).map { app.util.dates.AppUtils.startOfDay(it) }.sorted()
        assertEquals(days, viewModel.selectedDates.value.toList())
    }
}
