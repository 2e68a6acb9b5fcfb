/*
 * Checks the shopping list that a premium user opens, either from the main menu through the
 * "shoppingList" open view or from the profile's settings row. Each flow stores a signed-in day
 * with a lunch, adds an oats item to that lunch through the meals facade, opens the list and waits
 * for the oats to appear in the adapter's items. The first test also ticks the row's checkbox and
 * polls the local record until the stored food is marked purchased. A separate test calls the item
 * description directly for the millilitre-to-fluid-ounce conversion.
 */
package shopping

import org.junit.Rule
import com.dalrivo.technologies.Draleto.refactor.ui.activities.ProfilePlanActivity
import testing.AppProcess
import testing.await
import testing.clickSettingsRow
import testing.component
import testing.find
import testing.storeSignedInDayWithLunch
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.adapter.ShoppingListAdapter
import app.coroutines.saveMealItems
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.ShoppingListFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass.ShoppingListBuilder
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass.ShoppingListItem
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/**
 * The shopping list as a premium user opens it from the plan (open view "shoppingList"): the foods of
 * the planned days, a product ticked as bought stored with those days.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class ShoppingListTest {
    @get:Rule
    val process = AppProcess.Rule()

    /**
     * Signing out after each test keeps one test's user from carrying over into the next.
     */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * Depth-first search of a row's views, returning the first CheckBox found, or null if the row
     * has none.
     */
    private fun checkBox(view: View): CheckBox? = when (view) {
        is CheckBox -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { checkBox(view.getChildAt(it)) }
        else -> null
    }

    /**
     * A fixed food tied to the given meal. It starts with isPurchased false, so a true value later
     * can only come from the tick in the test.
     */
    private fun oats(mealUID: String) = Food(
        uid = 0, uniqueID = "oats-today", mealUID = mealUID, name = "Avena en hojuelas", registrationDate = Date(), isEaten = true,
        order = 0, category = "Cereales", country = "PE", firestoreId = null, isCreatedByUser = false, isFavorite = false,
        objectId = "oats-1", selectedNumberOfServingsRaw = "1", servingUnit = "g", totalServingName = "40 g", totalServingSize = 40.0,
        servingsCustom = emptyList(), servings = listOf(Serving("40 g", 40.0, "g", Serving.DEFAULT_TYPE, true)),
        nutritionLabel = NutritionLabel(calories = 150.0, proteins = 5.0, fats = 3.0, carbs = 27.0), selectedNumberOfServingType = "number",
        language = "ES", isGeneratedByAI = false, pictureUrl = null, macroType = null, barCodes = emptyList(), brand = "",
        cookingState = null, isPurchased = false, isVerified = false, selectedCokkingState = "", shoppingCategory = "Cereales",
        sizeConversionFactor = 1.0, recipeUID = null, tropicalizedName = null, selectedSize = 40.0, energyUnit = "kcal",
        isGeneric = false, repetitiveRegularItemUID = null, source = "draleto", parentObjectID = null,
    )

    @Test
    fun aProductTickedOnTheShoppingListIsStoredAsBought() {
        storeSignedInDayWithLunch("shopping", premium = true)
        val today = Date()
        runBlocking {
            // `single()` throws unless the stored day has exactly one meal, so the oats are sure
            // to go into the lunch the helper created.
            val lunch = component.createFoodRepository().fetchRecordWithRelationsByDate(today)!!.meals.single().meal.mealID
            component.createMealsFacade().saveMealItems(listOf(oats(lunch)))
        }
        val launch = Intent(ApplicationProvider.getApplicationContext(), MenuActivity::class.java).putExtra("openView", "shoppingList")
        val menu = Robolectric.buildActivity(MenuActivity::class.java, launch).setup().get()
        await("the shopping list") { (menu.supportFragmentManager.find { it is ShoppingListFragment } as ShoppingListFragment?)?.view != null }
        val list = (menu.supportFragmentManager.find { it is ShoppingListFragment } as ShoppingListFragment).binding!!.listView as RecyclerView
        // Searched again on each call because the adapter's items can be replaced while the list
        // loads. Returns -1 until the oats are present.
        fun position(): Int = (list.adapter as? ShoppingListAdapter)?.items.orEmpty()
            .indexOfFirst { it is ShoppingListItem && it.name == "Avena en hojuelas" }
        await("the planned oats listed") { position() >= 0 }
        // RecyclerView binds only rows near the visible area, so it must scroll before a view
        // holder exists for that position.
        list.scrollToPosition(position())
        // findViewHolderForAdapterPosition stays null until the scroll has been laid out, so this
        // waits for it.
        await("the oats' row") { list.findViewHolderForAdapterPosition(position()) != null }
        val row = list.findViewHolderForAdapterPosition(position())!!.itemView
        // Clicking the checkbox is what stores the purchase. Clicking the row elsewhere would not
        // test that path.
        checkBox(row)!!.performClick()

        await("the oats stored as bought") {
            // Read again from the repository on each poll, so the wait ends only once the purchase
            // has reached storage.
            component.createFoodRepository().fetchRecordWithRelationsByDate(today)!!.meals.single().foods.single().isPurchased
        }
    }

    /** A product measured in millilitres, for a user of imperial units: its amount shows in fluid ounces (236.6 ml is 8 fl oz). */
    @Test
    fun aProductInMillilitresShowsItsAmountInFluidOunces() {
        // The meal id does not matter here, because only the mapped item's description method is
        // called.
        val item = ShoppingListBuilder.mapFood(oats("lunch"))
        // The amount and unit are passed in directly rather than read from the oats' 40 g serving.
        assertEquals("8 fl oz", item.fetchShoppingListDescrip(236.6, "ml", true, ApplicationProvider.getApplicationContext()))
    }

    /** The profile's settings menu (ProfilePlanActivity) lists the shopping list for a premium user: its row opens the list of the planned foods. */
    @Test
    fun theProfilesShoppingListRowOpensTheListOfThePlannedFoods() {
        storeSignedInDayWithLunch("shopping-settings", premium = true)
        runBlocking {
            val lunch = component.createFoodRepository().fetchRecordWithRelationsByDate(Date())!!.meals.single().meal.mealID
            component.createMealsFacade().saveMealItems(listOf(oats(lunch)))
        }
        val profile = Robolectric.buildActivity(ProfilePlanActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), ProfilePlanActivity::class.java)).setup().get()
        // Goes through the settings menu rather than an open-view extra, so the route from the row
        // is what the test covers.
        clickSettingsRow(profile, 2131233484) // the shopping list's row

        await("the shopping list") { (profile.supportFragmentManager.find { it is ShoppingListFragment } as ShoppingListFragment?)?.view != null }
        val list = (profile.supportFragmentManager.find { it is ShoppingListFragment } as ShoppingListFragment).binding!!.listView as RecyclerView
        // Only the listing is checked here, so matching any item by name is enough and no row
        // position is needed.
        await("the planned oats listed") {
            (list.adapter as? ShoppingListAdapter)?.items.orEmpty().any { it is ShoppingListItem && it.name == "Avena en hojuelas" }
        }
    }
}
