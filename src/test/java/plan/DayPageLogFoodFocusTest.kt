package plan

import app.plan.ui.MealItemViewHolder3
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterHeaderMeal
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppProcess

/** The open view "logFoodFocus": the day page's meal animation of that name (mealActionLive, PlanAnimationAction). */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class DayPageLogFoodFocusTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private val day = SignedInDayPage()

    /** The open view "logFoodFocus" highlights the meals' headers, breakfast's among them, for logging. */
    @Test
    fun theLogFoodFocusOpenViewHighlightsTheMeals() {
        day.open()
        day.menu.menuSharedViewModel.openView("logFoodFocus")
        day.await("breakfast's focus highlight") {
            val row = day.row { it is PlanAdapterHeaderMeal && it.headerMeal.meal.mealTypeModel.id == 0 }
            val holder = day.page()!!.binding!!.recyclerViewPlanner.getChildViewHolder(row) as MealItemViewHolder3
            // The highlight is composed into the row's top view (it hides itself after 5.2 s).
            holder.binding.topCompose.hasComposition
        }
    }
}
