/*
 * Opens the day page with lunch seeded with one recipe whose picture field is empty. It then finds
 * that recipe's row in the planner list and waits until the row's image view holds a drawable. The
 * seeding lambda receives the user and lunch and returns lunch's items, and day.open stores them
 * before the page is drawn. Because the row is matched by the recipe's name, the seeded name and
 * the lookup must agree.
 */
package plan

import app.plan.ui.MealItemViewHolder2
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppProcess
import java.util.Date

/** The day page's recipe row without a picture: the recipe's picture looked up in the background and loaded into the row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class DayPageRecipeImageTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private val day = SignedInDayPage()

    /** Lunch's recipe has no picture: its row's image gets the recipe's bundled icon (ImageLoadContinuation's placeholder). */
    @Test
    fun aRecipeRowWithoutAPictureShowsTheRecipesIcon() {
        // Not premium; the empty first lambda seeds nothing else, and the second returns the one
        // recipe stored under lunch.
        day.open(premium = false, {}) { _, lunch ->
            listOf(Recipe(
                0, "r1", lunch, "Lentejas", Date(), false, 1, "Almuerzo", "PE", null, false, false, "r1", "1", 300.0, emptyList(),
                listOf(Serving("1 porción", 300.0, "g", Serving.DEFAULT_TYPE, true)),
                NutritionLabel(calories = 400.0, proteins = 20.0, fats = 10.0, carbs = 50.0), "number", "", null, "", null, false,
                "", "icono_comida_generica", "draleto", ArrayList(), 1.0,
            ))
        }
        // The row is matched on the meal item's name, so it must stay equal to the recipe's name
        // above.
        val row = day.row { it is PlanAdapterMealItem && it.mealItemAdapter.mealItem!!.name == "Lentejas" }
        val holder = day.page()!!.binding!!.recyclerViewPlanner.getChildViewHolder(row) as MealItemViewHolder2
        // The image arrives after a background lookup, so the drawable is polled for rather than
        // read at once.
        day.await("the recipe's image loaded") { holder.binding.image.drawable != null }
        assertNotNull(holder.binding.image.drawable)
    }
}
