package plan

import android.view.ViewGroup
import app.plan.ui.MealItemViewHolder3
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterHeaderMeal
import app.ui.actions2.FoodSynonymReplacer
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.LocalizedFoodName
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.toPlannerFood
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.FoodSuggestionsPlannerFoodResponse
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppProcess

/** The meal menu of the plan's day page: a meal copied from one meal's menu and pasted through another's. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class DayPageMealMenuTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private val day = SignedInDayPage()

    /** Taps the menu row [index] of meal [mealTypeId] (the rows: copy, paste, repeat, clear, each after a divider). */
    private fun menu(mealTypeId: Int, index: Int) {
        val row = day.row { it is PlanAdapterHeaderMeal && it.headerMeal.meal.mealTypeModel.id == mealTypeId }
        (day.page()!!.binding!!.recyclerViewPlanner.getChildViewHolder(row) as MealItemViewHolder3).binding.statusIcon.performClick()
        day.await("meal $mealTypeId's menu") { day.page()!!.foodPopup?.isShowing == true }
        ((day.page()!!.foodPopup!!.contentView as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(index).performClick()
        day.await("the menu closed") { day.page()!!.foodPopup?.isShowing != true }
    }

    /** Lunch copied (premium) and pasted into the empty breakfast: breakfast's copy of the item is stored in Room. */
    @Test
    fun aCopiedLunchIsPastedIntoBreakfast() {
        day.open(premium = true)
        menu(2, 0)
        menu(0, 2)
        day.await("lunch's item stored in breakfast") { day.storedItems(0).isNotEmpty() }
        assertEquals(listOf("Arroz con pollo"), day.storedItems(0))
        assertEquals(listOf("Arroz con pollo"), day.storedItems(2))
        day.await("the pasted item drawn under breakfast") { day.mealRows(0).any { "Arroz con pollo" in it } }
    }

    /** Lunch's "adjust servings" (premium) scales its food's servings to the day's calorie goal and stores them in Room. */
    @Test
    fun adjustedServingsOfLunchAreStored() {
        day.open(premium = true, {}) { user, lunch ->
            val rice = FoodSuggestionsPlannerFoodResponse(uniqueID = "f010", firestoreDocId = "f010", caloriesPerGram = 1.23, proteinPerGram = 0.027,
                carbsPerGram = 0.256, fatPerGram = 0.01, category = "grains", plannerCategory = "grains", name = listOf(LocalizedFoodName("en", "Brown rice, cooked", null)))
            listOf(rice.toLocalizedPlannerFood().toPlannerFood(lunch, 1, user, FoodSynonymReplacer(day.component.application.context, user.country, user.databaseLanguage)))
        }
        fun riceServings() = runBlocking {
            (day.component.createDailyRecordRepository2().getDailyRecordByDate(Date()) as Response.Success).data!!
                .mealProgress.meals.single { it.mealTypeModel.id == 2 }.fetchMealItems().single { it.name.startsWith("Brown rice") }.selectedNumberOfServing
        }
        val before = riceServings()
        menu(2, 8)
        day.await("lunch's servings adjusted") { riceServings() != before }
    }
}
