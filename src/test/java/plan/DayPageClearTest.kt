package plan

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.plan.ui.MealItemViewHolder3
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterHeaderMeal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppProcess

/** Clearing a meal or the day on the plan's day page takes the items out of Room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class DayPageClearTest {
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

    /** Lunch's menu "Clear meal" deletes its stored item. */
    @Test
    fun aClearedMealLosesItsStoredItems() {
        day.open()
        val row = day.row { it is PlanAdapterHeaderMeal && it.headerMeal.meal.mealTypeModel.id == 2 }
        (day.page()!!.binding!!.recyclerViewPlanner.getChildViewHolder(row) as MealItemViewHolder3).binding.statusIcon.performClick()
        day.await("lunch's menu") { day.page()!!.foodPopup?.isShowing == true }
        // The meal menu's rows: copy, paste, repeat and clear, each after a divider (their labels read alike here).
        val rows = (day.page()!!.foodPopup!!.contentView as ViewGroup).getChildAt(0) as ViewGroup
        rows.getChildAt(6).performClick()
        day.await("lunch's item gone from Room") { day.storedItems(2).isEmpty() }
        day.await("lunch drawn without items") { day.mealRows(2).size == 1 }
    }

    /** The plan's menu "Clear the day" deletes the stored items of the day's meals. */
    @Test
    fun aClearedDayLosesItsStoredItems() {
        day.open(premium = true)
        day.menu.menuSharedViewModel.openView("planThreeDotsMenu")
        val plan = day.find { it is PlanFragment } as PlanFragment
        day.await("the day's menu") { plan.popupWindow?.isShowing == true }
        tap(plan.popupWindow!!, day.menu.getString(R.string.clear_the_day))
        day.await("the day's items gone from Room") { day.storedItems(2).isEmpty() }
        day.await("lunch drawn without items") { day.mealRows(2).size == 1 }
    }
}
