/*
 * Creates a recipe through the recipes tab's editor and checks it from three places: the view
 * model's list, its sheet opened from my recipes, and its sheet opened from the database tab's
 * saved list. createRecipe fills the editor, waits for the Firestore document under the user's
 * favoritos collection and refreshes the tab. addRice then drives a sheet through the ingredient
 * search and waits until the stored recipe document lists the rice. The views and texts helpers
 * walk view trees depth first. Compose parts are reached through semantics nodes and their
 * actions, and the main looper is idled where a scroll must settle first.
 */
package recipes

import org.junit.Rule
import android.os.Looper
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import app.recipe.RecipeBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet
import testing.semanticsNodes
import testing.semanticsTexts
import testing.AppProcess
import testing.awaitMainScreen
import testing.await
import testing.find
import testing.storeSignedInDayWithLunch
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import app.recipes.CustomRecipeFragment
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.RecipesFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A recipe the user creates from the recipes tab: stored among the user's saved items and listed as one of "my recipes". */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class CustomRecipeTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * Collects matches in pre-order and does not look inside a view that already matches. This
     * order is what lets createRecipe take the first EditText as the name and the second as the
     * servings.
     */
    private fun <T : View> views(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view))
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), type) }
        else -> emptyList()
    }

    @Test
    fun aRecipeCreatedOnTheRecipesTabIsListedAmongMyRecipes() {
        val uid = storeSignedInDayWithLunch("my-recipes", premium = false).userID
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        val tab = createRecipe(menu, uid)
        // single() also fails the test if the list holds anything besides the one recipe just
        // created.
        assertEquals(uid, (tab.recipesViewModel.myRecipesList.single() as Recipe).author.authorUid)
        menu.finish()
    }

    /** The "+ Add" of the user's own recipe opens the ingredient search; the food added there is stored in the recipe. */
    @Test
    fun theAddOfTheUsersRecipeStoresTheFoodPickedInTheSearchAsItsIngredient() {
        val uid = storeSignedInDayWithLunch("recipe-ingredient", premium = false).userID
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        val tab = createRecipe(menu, uid)
        // The recipe's row among my recipes opens it.
        tab.binding!!.recipesTabLayout.getTabAt(2)!!.select()
        val rows = tab.binding!!.myRecipesRecycler
        // The recycler gets no layout pass of its own here, so each try measures it with
        // unspecified specs and lays it out at 1080 by 1920. The holder for position 0 exists once
        // the adapter has the row.
        await("the recipe's row") { rows.measure(0, 0); rows.layout(0, 0, 1080, 1920); rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        await("the recipe sheet") { (menu.supportFragmentManager.find { it is RecipeBottomSheet } as RecipeBottomSheet?)?.view != null }
        val sheet = menu.supportFragmentManager.find { it is RecipeBottomSheet } as RecipeBottomSheet
        // The count is taken before the add so the check is relative: a recipe with 0 foods must
        // end with 1.
        val before = sheet.recipe!!.foods.size
        addRice(menu, sheet, uid)
        assertEquals(before + 1, sheet.recipe!!.foods.size)
        menu.finish()
    }

    /** The user's recipe opened from the saved list of the database tab takes the food added by its "+ Add" into its stored document. */
    @Test
    fun theUsersRecipeOpenedFromTheDatabaseTabsSavedListStoresTheIngredientAdded() {
        val uid = storeSignedInDayWithLunch("saved-recipe-ingredient", premium = false).userID
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        createRecipe(menu, uid)
        val host = menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        menu.binding.bottomNavigationView.selectedItemId = R.id.databaseRootFragment
        // primaryNavigationFragment is the destination the host now shows; its tab layout is used
        // only once the database fragment is resumed.
        await("the database tab") { (host.childFragmentManager.primaryNavigationFragment as? DatabaseFragment)?.isResumed == true }
        val tab = host.childFragmentManager.primaryNavigationFragment as DatabaseFragment
        tab.binding.tabLayout.getTabAt(2)!!.select()
        val rows = tab.binding.createdResultsLayout
        await("the recipe's row") { rows.measure(0, 0); rows.layout(0, 0, 1080, 1920); "Ensalada de quinua" in texts(rows) }
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Ensalada de quinua" in texts(it) }.performClick()
        // Unlike the recipes tab path, this sheet is found by its tag in the database fragment's
        // parent manager.
        await("the recipe sheet") { (tab.parentFragmentManager.findFragmentByTag("RECIPE_DESCRIPTION") as RecipeBottomSheet?)?.view != null }
        // There is no count check here; addRice's wait on the stored document is what this test
        // asserts.
        addRice(menu, tab.parentFragmentManager.findFragmentByTag("RECIPE_DESCRIPTION") as RecipeBottomSheet, uid)
        menu.finish()
    }

    /** The sheet's "+ Add" below the ingredients, "rice" searched, its row's Add and the button that hands it to the recipe, stored among the recipe's foods. */
    private fun addRice(menu: MenuActivity, sheet: RecipeBottomSheet, uid: String) {
        // The detail's list scrolled to the item after the ingredients (the four items above them, then the ingredients).
        semanticsNodes(sheet.requireView()).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!(4 + sheet.recipe!!.foods.size)
        // Runs the work queued by the scroll, so the node after the ingredients is composed before
        // it is searched.
        shadowOf(Looper.getMainLooper()).idle()
        // The exact text list, "+ " followed by the add string, sets this button apart from the
        // sheet's other clickables.
        semanticsNodes(sheet.requireView(), merged = true)
            .first { SemanticsActions.OnClick in it.config && semanticsTexts(it) == listOf("+ " + menu.getString(R.string.add)) }
            .config[SemanticsActions.OnClick].action!!()

        await("the ingredient search") { sheet.childFragmentManager.find { it is DatabaseFragment && it.isResumed } != null }
        // The search lives in the sheet's child manager, so the parentFragmentManager used below
        // is that same child manager.
        val search = sheet.childFragmentManager.find { it is DatabaseFragment } as DatabaseFragment
        search.binding.searchInput.setText("rice")
        // Sends the search key's action to the field's editor action listener, as the keyboard
        // would.
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        await("the foods found") { "Arroz blanco cocido" in texts(search.binding.rvSearchResults) }
        (0 until search.binding.rvSearchResults.childCount).map { search.binding.rvSearchResults.getChildAt(it) }
            .first { "Arroz blanco cocido" in texts(it) }.performClick()
        await("the food's sheet") { search.parentFragmentManager.findFragmentByTag("FOOD_DESCRIPTION")?.view != null }
        views(search.parentFragmentManager.findFragmentByTag("FOOD_DESCRIPTION")!!.requireView(), Button::class.java)
            .first { it.text == menu.getString(R.string.add) }.performClick()
        // The search's button that hands the ingredients picked to the recipe.
        val log = sheet.childFragmentManager.findFragmentByTag("addFoodWithoutModifiedBaseRecipe") as LogItemBottomSheet
        await("the ingredients' button") { log.binding.secondaryButton.visibility == View.VISIBLE }
        log.binding.secondaryButton.performClick()

        val saved = FirebaseFirestore.getInstance().collection("Usuarios").document(uid).collection("favoritos")
        await("the rice stored in the recipe") {
            // single() needs exactly one document marked isCreatedByUser. A missing foods field
            // reads as an empty list, and each food is read as a map and matched by its name
            // field.
            runBlocking { saved.get().await().documents.single { it.getBoolean("isCreatedByUser") == true }.get("foods") as List<*>? }.orEmpty()
                .any { (it as Map<*, *>)["name"] == "Arroz blanco cocido" }
        }
    }

    /**
     * TextView covers its subclasses such as Button and EditText; texts are listed in pre-order,
     * and views without text add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A recipe created on the recipes tab ("Ensalada de quinua", 2 servings), stored and read again among my recipes. */
    private fun createRecipe(menu: MenuActivity, uid: String): RecipesFragment {
        val host = menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        awaitMainScreen(menu)

        menu.binding.bottomNavigationView.selectedItemId = R.id.recipeRootFragment
        // The host's current destination must be the recipes fragment before its binding is used.
        await("the recipes tab") { host.childFragmentManager.primaryNavigationFragment is RecipesFragment }
        val tab = host.childFragmentManager.primaryNavigationFragment as RecipesFragment
        tab.binding!!.createRecipeButton.performClick()
        await("the recipe editor") { (menu.supportFragmentManager.find { it is CustomRecipeFragment } as CustomRecipeFragment?)?.view != null }
        val editor = menu.supportFragmentManager.find { it is CustomRecipeFragment }!!
        // Destructuring takes the first two EditTexts in tree order; with fewer than two, reading
        // the second throws.
        val (name, servings) = views(editor.requireView(), EditText::class.java)
        name.setText("Ensalada de quinua")
        servings.setText("2")
        // single() requires the editor to hold exactly one Button.
        views(editor.requireView(), Button::class.java).single().performClick()

        val saved = FirebaseFirestore.getInstance().collection("Usuarios").document(uid).collection("favoritos")
        // The document's name field is matched, so other saved items in the collection do not
        // satisfy the wait.
        await("the recipe stored") { runBlocking { saved.get().await().documents.any { it.getString("name") == "Ensalada de quinua" } } }
        // The user's pull to refresh of the recipes tab reads the saved recipes again.
        tab.onRefresh()
        await("the recipe among my recipes") {
            tab.recipesViewModel.myRecipesList.any { (it as Recipe).name == "Ensalada de quinua" }
        }
        // The tab is returned so callers can read its view model or open the recipe's row.
        return tab
    }
}
