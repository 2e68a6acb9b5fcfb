/*
 * Checks the meal-plan builder's template step for a user who shared today as a template.
 * signInWithToday stores today with a lunch, and fetchTemplateId shares that record before
 * MealPlanBuilderActivity opens on its day-range screen. The test scrolls the Compose calendar,
 * clicks today's cell, presses Next and waits for the template step. It then clicks the first
 * listed template and waits until lunch holds two items. lunch() reads storage, not the screen, so
 * the result is what the builder saved.
 */
package plan

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.ScrollView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderActivity
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderChooseTemplateFragment
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderSelectedRangeDaysFragment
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
import testing.AppProcess
import testing.awaitTasks
import testing.component
import testing.semanticsNodes
import testing.semanticsTexts
import testing.signInWithToday
import java.util.Calendar
import java.util.Date

/** The meal-plan builder's template step: the range's days get the meals of the template picked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class MealPlanBuilderTemplateTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * single() fails unless today's record has exactly one meal of type 2, and the names come from
     * that meal's stored items.
     */
    private fun lunch(): List<String> = runBlocking {
        (component.createDailyRecordRepository2().getDailyRecordByDate(Date()) as Response.Success).data!!
            .mealProgress.meals.single { it.mealTypeModel.id == 2 }.fetchMealItems().map { it.name }
    }

    /** A user who shared today as a template picks today in the range, goes on and picks it: today's lunch gets the template's item. */
    @Test
    fun nextThenATemplateFillsThePickedDay() {
        signInWithToday("builder-template", withMeal = true)
        val days = component.createDailyRecordRepository2()
        // The template is shared before the builder opens, so the template step has something to
        // list.
        runBlocking { days.fetchTemplateId((days.getDailyRecordByDate(Date()) as Response.Success).data!!, "day", 0) }
        val builder = Robolectric.buildActivity(MealPlanBuilderActivity::class.java, Intent(component.application.context, MealPlanBuilderActivity::class.java))
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = builder.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_main) as NavHostFragment
        val range = host.childFragmentManager.primaryNavigationFragment as MealPlanBuilderSelectedRangeDaysFragment
        val calendar = range.binding!!.calendarView
        // Scrolls the calendar's first node that has a scroll-to-index action; the idle that
        // follows lets the newly composed cells enter the semantics tree before the search.
        semanticsNodes(calendar).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!(5)
        shadowOf(Looper.getMainLooper()).idle()
        // The day of the month has no leading zero, so on the 7th the cell text sought is "7".
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()
        // A cell matches only if it is clickable and its texts are exactly the day's number; first
        // takes the earliest such cell in tree order.
        semanticsNodes(calendar).first { it.config.getOrNull(SemanticsActions.OnClick) != null && semanticsTexts(it) == listOf(today) }
            .config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()

        range.binding!!.buttonNext.performClick()
        awaitTasks("the template step") { host.childFragmentManager.primaryNavigationFragment is MealPlanBuilderChooseTemplateFragment }
        val step = host.childFragmentManager.primaryNavigationFragment!!
        // A lambda, so each check reads the step's current view: a ScrollView whose first child
        // holds the template buttons.
        val list = { ((step.requireView() as ScrollView).getChildAt(0) as ViewGroup) }
        awaitTasks("the shared template listed") { list().childCount > 0 }
        (list().getChildAt(0) as Button).performClick()
        // Two items means the original lunch item plus the one added from the template, which is
        // why both names are the same.
        awaitTasks("today's lunch filled") { lunch().size == 2 }
        assertEquals(listOf("Arroz con pollo", "Arroz con pollo"), lunch())
    }
}
