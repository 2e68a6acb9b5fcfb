/*
 * Seeds lunch with a recipe flagged isGeassRecipe holding one quinoa food, taps its row on the day
 * page, and checks the MealPlanFragment sheet that opens. The sheet's state must name the recipe
 * and its one ingredient, and its selected meal must be type id 2. The Compose buttons are found
 * through merged semantics nodes, and their OnClick actions are called directly. First the "♡" is
 * called, and the favourite is polled in the user's Firestore "favoritos" collection. Then
 * servingAmountListener gets "2" and OK is called, and today's stored record is polled until the
 * recipe holds "2" as its servings.
 */
package plan

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import app.plan.ui.MealItemViewHolder2
import app.recipe.MealPlanFragment
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppProcess
import testing.semanticsNodes
import testing.semanticsTexts
import java.util.Date

/**
 * The day page's Geass recipe opens its sheet (MealPlanFragment) in its meal: the sheet's heart stores it among the
 * favourites, and its OK stores the plan's item with the portions chosen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class DayPageGeassRecipeTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private val day = SignedInDayPage()

    @Test
    fun theGeassRecipeOfLunchOpensItsSheetWhichStoresTheFavouriteAndThePortions() {
        // The first block does nothing; the second receives a meal id, named lunch here, and
        // returns a list of one Recipe built for it.
        day.open(premium = false, {}) { _, lunch ->
            val quinoa = Food(
                uid = 0, uniqueID = "quinoa-1", mealUID = lunch, name = "Quinoa cocida", registrationDate = Date(), isEaten = false,
                order = 0, category = "Cereales", country = "PE", firestoreId = null, isCreatedByUser = false, isFavorite = false,
                objectId = "quinoa", selectedNumberOfServingsRaw = "1", servingUnit = "g", totalServingName = "150 g", totalServingSize = 150.0,
                servingsCustom = emptyList(), servings = listOf(Serving("150 g", 150.0, "g", Serving.DEFAULT_TYPE, true)),
                nutritionLabel = NutritionLabel(calories = 180.0, proteins = 6.0, fats = 3.0, carbs = 32.0), selectedNumberOfServingType = "number",
                language = "ES", isGeneratedByAI = false, pictureUrl = null, macroType = null, barCodes = emptyList(), brand = "",
                cookingState = null, isPurchased = false, isVerified = false, selectedCokkingState = "", shoppingCategory = "Cereales",
                sizeConversionFactor = 1.0, recipeUID = null, tropicalizedName = null, selectedSize = 150.0, energyUnit = "kcal",
                isGeneric = false, repetitiveRegularItemUID = null, source = "draleto", parentObjectID = null,
            )
            // Positional arguments. The test later relies only on the name "Bowl de quinoa", the
            // meal id, the isGeassRecipe flag and the single quinoa ingredient.
            listOf(Recipe(
                0, "g1", lunch, "Bowl de quinoa", Date(), false, 1, "Almuerzo", "PE", null, false, false, "g1", "1", 150.0, emptyList(),
                listOf(Serving("1 porción", 150.0, "g", Serving.DEFAULT_TYPE, true)),
                NutritionLabel(calories = 180.0, proteins = 6.0, fats = 3.0, carbs = 32.0), "number", "", null, "", null, false,
                "", "icono_comida_generica", "geass", arrayListOf(quinoa), 1.0, isGeassRecipe = true,
            ))
        }
        // Matched by recipe name, so the row found is this recipe's and not another item of the
        // plan.
        val row = day.row { it is PlanAdapterMealItem && it.mealItemAdapter.mealItem!!.name == "Bowl de quinoa" }
        (day.page()!!.binding!!.recyclerViewPlanner.getChildViewHolder(row) as MealItemViewHolder2).binding.rowContainer.performClick()
        // The sheet's view is created asynchronously after the click, so it is polled for.
        day.await("the recipe's sheet") { (day.find { it is MealPlanFragment } as MealPlanFragment?)?.view != null }
        val sheet = day.find { it is MealPlanFragment } as MealPlanFragment

        // The state is read once, right after the sheet appears; the name and ingredient checks
        // below use that snapshot.
        val state = sheet.planAction().uiState.value
        assertEquals("Bowl de quinoa", state.name)
        assertEquals(listOf("Quinoa cocida"), state.ingredients.map { it.food.name })
        // The sheet must open in the recipe's own meal, type id 2, the meal the other day-page
        // tests call lunch.
        assertEquals(2, sheet.badgeStateStore().selectedMeal.value!!.mealTypeModel.id)

        // The heart is the clickable merged node whose only text is "♡"; its OnClick action is
        // invoked in place of a touch.
        semanticsNodes(sheet.requireView(), merged = true)
            .first { SemanticsActions.OnClick in it.config && semanticsTexts(it) == listOf("♡") }
            .config[SemanticsActions.OnClick].action!!()

        // The favourites sit under the signed-in user's uid in the "Usuarios" collection.
        val favourites = FirebaseFirestore.getInstance().collection("Usuarios")
            .document(FirebaseAuth.getInstance().currentUser!!.uid).collection("favoritos")
        // The Firestore write is asynchronous, so the collection is polled; await suspends on each
        // get's Task, which runBlocking waits for.
        day.await("the recipe among the favourites") {
            runBlocking { favourites.get().await().documents.any { it.getString("name") == "Bowl de quinoa" } }
        }
        // Besides the stored document, the sheet's own recipe object must be flagged as a
        // favourite.
        assertTrue(sheet.recipe!!.isFavorite)

        // Two portions, then OK: the plan's item is stored with them.
        sheet.planAction().uiState.value.servingAmountListener("2")
        // OK is matched by the platform's "ok" string as resolved by the sheet, the same text the
        // button shows.
        semanticsNodes(sheet.requireView(), merged = true)
            .first { SemanticsActions.OnClick in it.config && semanticsTexts(it) == listOf(sheet.getString(android.R.string.ok)) }
            .config[SemanticsActions.OnClick].action!!()
        // Polled until today's record holds the recipe in meal 2 with "2" as its raw servings
        // string.
        day.await("the recipe stored with two portions") {
            runBlocking {
                (day.component.createDailyRecordRepository2().getDailyRecordByDate(Date()) as Response.Success).data!!.mealProgress.meals
                    .single { it.mealTypeModel.id == 2 }.recipes.single { it.name == "Bowl de quinoa" }.selectedNumberOfServingsRaw == "2"
            }
        }
        // The sheet and its snackbar keep posting to the main looper; closed here so the next test starts idle.
        day.menu.finish()
        // Runs what is still queued on the main looper after finish, before the next test.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
