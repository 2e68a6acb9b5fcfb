package recipes

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.recipe.RecipeBottomSheet
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.RecipesFragment
import com.google.firebase.auth.FirebaseAuth
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppProcess
import testing.await
import testing.component
import testing.find
import testing.semanticsNodes
import testing.semanticsTexts
import testing.storeSignedInDayWithLunch

/** A recipe opened from the recipes tab shows the first commit's detail, whose Add stores it in lunch with the servings typed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class RecipeSheetAddTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun theRecipeSheetsAddStoresTheRecipeInLunchWithItsServings() {
        storeSignedInDayWithLunch("recipe-add", premium = true)
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        val host = menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        await("the plan has today") { (host.childFragmentManager.primaryNavigationFragment as? PlanFragment)?.mCurrentDailyRecordViewModelUpdated != null }
        menu.binding.bottomNavigationView.selectedItemId = R.id.recipeRootFragment
        await("the recipes tab") { host.childFragmentManager.primaryNavigationFragment is RecipesFragment }
        val tab = host.childFragmentManager.primaryNavigationFragment as RecipesFragment
        tab.binding!!.searchEditText.setText("chicken")
        tab.searchRecipes(true)
        val rows: RecyclerView = tab.binding!!.searchResultsRecycler
        await("the recipe's row") {
            rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
            rows.findViewHolderForAdapterPosition(0) != null
        }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        await("the recipe sheet") { (menu.supportFragmentManager.find { it is RecipeBottomSheet } as RecipeBottomSheet?)?.view != null }
        val sheet = menu.supportFragmentManager.find { it is RecipeBottomSheet } as RecipeBottomSheet
        val name = "Grilled chicken with brown rice and broccoli"
        await("the detail") { semanticsTexts(sheet.requireView(), merged = true).any { it.contains(name) } }

        // Lunch from the meal menu, two servings typed, then the detail's Add.
        sheet.updateMealLabel(sheet.mealsOfDay.single { it.mealTypeModel.id == 2 })
        sheet.recipeViewModel.uiState.value.actionQuantityChange("2")
        semanticsNodes(sheet.requireView(), merged = true)
            .first { SemanticsActions.OnClick in it.config && semanticsTexts(it) == listOf(sheet.getString(R.string.add)) }
            .config[SemanticsActions.OnClick].action!!()
        await("the recipe stored in lunch with two servings") {
            runBlocking {
                (component.createDailyRecordRepository2().getDailyRecordByDate(Date()) as Response.Success).data!!.mealProgress.meals
                    .single { it.mealTypeModel.id == 2 }.recipes.any { it.name == name && it.selectedNumberOfServingsRaw == "2" }
            }
        }
        menu.finish()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
