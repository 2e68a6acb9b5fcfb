package plan

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppProcess

/** The plan's meal generation from the day page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class DayPageGenerateTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private val day = SignedInDayPage()

    private fun tap(popup: PopupWindow, title: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text == title -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var row = find(popup.contentView)!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    /**
     * The plan's menu "Recalculate today's meals" replaces the day's meals with the planner's (the local
     * server's stand-in: per meal a data-file food close to the meal's macros): lunch's item gives way.
     */
    @Test
    fun recalculatedMealsAreThePlannersFoods() {
        day.open(premium = true)
        day.menu.menuSharedViewModel.openView("planThreeDotsMenu")
        val plan = day.find { it is PlanFragment } as PlanFragment
        day.await("the day's menu") { plan.popupWindow?.isShowing == true }
        tap(plan.popupWindow!!, day.menu.getString(R.string.recalculate_today_meals))
        // Breakfast and lunch ask for the same shares of macros: the same food, in each meal's amount.
        day.await("lunch generated") { day.storedItems(2) == listOf("Whole wheat bread") }
        assertEquals(listOf("Whole wheat bread"), day.storedItems(0))
        day.await("the planner's food drawn under lunch") { day.mealRows(2).drop(1).map { it.last() } == listOf("Whole wheat bread") }
    }
}
