/*
 * Searches the recipes tab for chicken, opens the first result's sheet and saves the recipe as a
 * favourite through the sheet's UI state rather than a tap. The test then waits for a document
 * with the recipe's name in the user's Firestore favoritos collection. It also checks that the
 * sheet's own recipe is flagged as favourite.
 */
package recipes

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.recipe.RecipeBottomSheet
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.RecipesFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppProcess
import testing.awaitMainScreen
import testing.await
import testing.find
import testing.storeSignedInDayWithLunch

/** A recipe found on the recipes tab and opened from its row is saved among the favourites from its sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class RecipeSheetFavouriteTest {
    @get:Rule
    val process = AppProcess.Rule()

    /**
     * Runs after each test, so the next test starts with no signed-in user.
     */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun theRecipeSheetsFavouriteStoresTheRecipeAmongTheFavourites() {
        val uid = storeSignedInDayWithLunch("recipe-favourite", premium = false).userID
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        val host = menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        awaitMainScreen(menu)
        menu.binding.bottomNavigationView.selectedItemId = R.id.recipeRootFragment
        await("the recipes tab") { host.childFragmentManager.primaryNavigationFragment is RecipesFragment }
        val tab = host.childFragmentManager.primaryNavigationFragment as RecipesFragment
        // searchRecipes is called directly after the text is set, so the search runs on that query
        // without any keyboard action.
        tab.binding!!.searchEditText.setText("chicken")
        tab.searchRecipes(true)
        val rows: RecyclerView = tab.binding!!.searchResultsRecycler
        await("the recipe's row") {
            // Each try measures and lays out the recycler by hand at 1080 by 1920 so that its
            // first holder can exist.
            rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
            rows.findViewHolderForAdapterPosition(0) != null
        }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        await("the recipe sheet") { (menu.supportFragmentManager.find { it is RecipeBottomSheet } as RecipeBottomSheet?)?.view != null }
        val sheet = menu.supportFragmentManager.find { it is RecipeBottomSheet } as RecipeBottomSheet

        sheet.recipeViewModel.uiState.value.saveRecipeInFavorite(true)

        val saved = FirebaseFirestore.getInstance().collection("Usuarios").document(uid).collection("favoritos")
        await("the recipe among the favourites") {
            // The name is the one the first chicken result is expected to carry; other favourites
            // do not satisfy the wait.
            runBlocking { saved.get().await().documents.any { it.getString("name") == "Grilled chicken with brown rice and broccoli" } }
        }
        // Besides the stored document, the sheet's own recipe must now be marked as favourite.
        assertTrue(sheet.recipe!!.isFavorite)
    }
}
