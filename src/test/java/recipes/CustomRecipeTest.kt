package recipes

import org.junit.Rule
import testing.AppProcess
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
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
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

    private fun <T : View> views(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view))
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), type) }
        else -> emptyList()
    }

    @Test
    fun aRecipeCreatedOnTheRecipesTabIsListedAmongMyRecipes() {
        val uid = storeSignedInDayWithLunch("my-recipes", premium = false).userID
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        val host = menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        await("the plan has today") { (host.childFragmentManager.primaryNavigationFragment as? PlanFragment)?.mCurrentDailyRecordViewModelUpdated != null }

        menu.binding.bottomNavigationView.selectedItemId = R.id.recipeRootFragment
        await("the recipes tab") { host.childFragmentManager.primaryNavigationFragment is RecipesFragment }
        val tab = host.childFragmentManager.primaryNavigationFragment as RecipesFragment
        tab.binding!!.createRecipeButton.performClick()
        await("the recipe editor") { (menu.supportFragmentManager.find { it is CustomRecipeFragment } as CustomRecipeFragment?)?.view != null }
        val editor = menu.supportFragmentManager.find { it is CustomRecipeFragment }!!
        val (name, servings) = views(editor.requireView(), EditText::class.java)
        name.setText("Ensalada de quinua")
        servings.setText("2")
        views(editor.requireView(), Button::class.java).single().performClick()

        val saved = FirebaseFirestore.getInstance().collection("Usuarios").document(uid).collection("favoritos")
        await("the recipe stored") { runBlocking { saved.get().await().documents.any { it.getString("name") == "Ensalada de quinua" } } }
        // The user's pull to refresh of the recipes tab reads the saved recipes again.
        tab.onRefresh()
        await("the recipe among my recipes") {
            tab.recipesViewModel.myRecipesList.any { (it as Recipe).name == "Ensalada de quinua" }
        }
        assertEquals(uid, (tab.recipesViewModel.myRecipesList.single() as Recipe).author.authorUid)
    }
}
