/*
 * Opens a premium user's recipe sheet from a chicken search, sets its meal to the one with id 2
 * and repeats the recipe on several days through the detail's meal menu. The popup entry opens the
 * days sheet tagged multipleDays. There, today's date, the third toggle and the accept button are
 * tapped through semantics actions, with the main looper idled between taps. The stored repetitive
 * item under the signed-in user is then decoded and must name the recipe, hold meal id 2 and have
 * exactly one date.
 */
package recipes

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.sync.RepetitiveItemDocuments
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.RecipePlanItem
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowPopupMenu
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.recipe.RecipeBottomSheet
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.RecipesFragment
import com.google.firebase.auth.FirebaseAuth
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
import testing.awaitMainScreen
import testing.await
import testing.find
import testing.semanticsNodes
import testing.semanticsTexts
import testing.storeSignedInDayWithLunch

/** A recipe opened from the recipes tab shows the first commit's detail, whose meal menu repeats it on the lunch of the days picked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class RecipeSheetSeveralDaysTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * Used both to know when the detail has shown and to check the stored plan item.
     */
    private val name = "Grilled chicken with brown rice and broccoli"

    /** The recipes tab of a premium user, its search for chicken and the first row's sheet, once its detail shows. */
    private fun openTheRecipe(): Pair<MenuActivity, RecipeBottomSheet> {
        storeSignedInDayWithLunch("recipe-several-days", premium = true)
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        val host = menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        awaitMainScreen(menu)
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
        // Waits until a merged text of the sheet contains the name, so the detail is composed
        // before its meal nodes are searched.
        await("the detail") { semanticsTexts(sheet.requireView(), merged = true).any { it.contains(name) } }
        // Lunch from the meal menu.
        sheet.updateMealLabel(sheet.mealsOfDay.single { it.mealTypeModel.id == 2 })
        return menu to sheet
    }

    @Test
    fun theRecipeSheetsMealMenuRepeatsTheRecipeOnTheLunchOfTheDaysPicked() {
        val (menu, sheet) = openTheRecipe()
        // The detail's meal arrow, then the menu's several-days entry.
        semanticsNodes(sheet.requireView(), merged = true)
            .first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(sheet.getString(R.string.comida)) }
            .config[SemanticsActions.OnClick].action!!()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The entry's title is the select_dates_many_days string formatted with an empty argument;
        // single() fails if none or several items match.
        val several = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.single { it.title == sheet.getString(R.string.select_dates_many_days, "") }
        // The popup's listener is invoked directly with that item, as a tap on it would.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(several)
        await("the days sheet") { sheet.parentFragmentManager.findFragmentByTag("multipleDays")?.view != null }
        val days = sheet.parentFragmentManager.findFragmentByTag("multipleDays")!!.requireView()
        // Its month calendar (item 5: the current month's days); today tapped, then lunch ticked and Accept.
        semanticsNodes(days).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!(5)
        shadowOf(Looper.getMainLooper()).idle()
        // The day of the month as plain digits, such as "7" on the 7th, which must be the whole
        // text of one clickable day node.
        val today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH).toString()
        semanticsNodes(days).first { SemanticsActions.OnClick in it.config && semanticsTexts(it) == listOf(today) }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
        // The third node with a toggle state, counted from 0, is the one clicked; fewer than three
        // such nodes throws.
        semanticsNodes(days).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }[2].config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
        semanticsNodes(days).first { SemanticsActions.OnClick in it.config && menu.getString(R.string.accept) in semanticsTexts(it) }.config[SemanticsActions.OnClick].action!!()

        val items = FirebaseFirestore.getInstance().collection("Usuarios").document(FirebaseAuth.getInstance().currentUser!!.uid).collection("repetitiveItems")
        await("the repetition stored") { runBlocking { items.get().await().documents.isNotEmpty() } }
        // single() requires exactly one stored document, and fromMap must decode it to a non-null
        // value.
        val stored = RepetitiveItemDocuments.fromMap(runBlocking { items.get().await().documents.single().data!! })!!
        assertEquals(name, (stored.regularItem as RecipePlanItem).name)
        assertEquals(listOf(2), stored.mealIds)
        // Only today was tapped, so exactly one date is expected.
        assertEquals(1, stored.dates.size)
        menu.finish()
        // Idles once more so the work queued by finishing the activity runs inside this test.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
