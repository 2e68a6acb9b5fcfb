/*
 * Seeds two favourites straight into the user's Firestore favoritos collection, one of 300 and one
 * of 900 calories, then opens the recipes tab's favourites and its filter sheet. The range bar is
 * dragged with synthetic touch events and its upper value is read back. Every enabled tag of the
 * filter data is then switched off through its CheckBox, and the apply button is pressed.
 * Afterwards the view model's filtered favourites must hold only the 300 calorie recipe, and the
 * calorie range must run from zero to the value read from the bar.
 */
package recipes

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import app.recipes.coroutines.AvailableRecipesFragment
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.utils.RangeSeekBar
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.RecipesFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.util.Date

/**
 * The recipes tab's filter: the calorie range dragged on the filter sheet keeps only the favourites within it.
 * One favourite has tags: it is read back with them and listed too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
class RecipeFilterTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * Every field except name, calories and tags is fixed, including one 300 g serving and the
     * same protein, fat and carbs, so the two favourites differ only in calories and tags.
     */
    private fun recipe(name: String, calories: Double, tags: List<String> = emptyList()) = Recipe(
        0, "", "", name, Date(0), false, 0, "Almuerzo", "PE", null, false, true, name, "1", 300.0, emptyList(),
        listOf(Serving("1 porción", 300.0, "g", Serving.DEFAULT_TYPE, true)),
        NutritionLabel(calories = calories, proteins = 20.0, fats = 10.0, carbs = 40.0), "number", "", null, "", null, false,
        null, null, "draleto", ArrayList(), 1.0, recipeTags = tags,
    )

    private fun <T : View> views(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view))
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), type) }
        else -> emptyList()
    }

    @Test
    fun theCalorieRangeOfTheFilterKeepsTheFavouritesWithinIt() {
        val uid = storeSignedInDayWithLunch("recipe-filter", premium = false).userID
        val favorites = FirebaseFirestore.getInstance().collection("Usuarios").document(uid).collection("favoritos")
        // Two favourites of the user, as the app stores them (the Firebase replacement answers on the main looper).
        for (recipe in listOf(recipe("Ensalada ligera", 300.0, listOf("lunch", "salad")), recipe("Lasaña grande", 900.0))) {
            @Suppress("UNCHECKED_CAST")
            val fields = Gson().let { it.fromJson(it.toJson(recipe), Map::class.java) as Map<String, Any> }
            // The write starts on Dispatchers.IO and the test only polls isCompleted, which also
            // becomes true if the write fails.
            val stored = GlobalScope.async(Dispatchers.IO) { favorites.document(recipe.name).set(fields).await() }
            await("${recipe.name} stored") { stored.isCompleted }
        }
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        val host = menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        awaitMainScreen(menu)
        menu.binding.bottomNavigationView.selectedItemId = R.id.recipeRootFragment
        await("the recipes tab") { host.childFragmentManager.primaryNavigationFragment is RecipesFragment }
        val tab = host.childFragmentManager.primaryNavigationFragment as RecipesFragment
        tab.binding!!.recipesTabLayout.getTabAt(1)!!.select()
        // Both seeded favourites must be loaded before the filter is opened.
        await("the favourites") { tab.recipesViewModel.favoritesList.size == 2 }
        assertEquals(listOf("lunch", "salad"), tab.recipesViewModel.favoritesList.map { it as Recipe }.single { it.name == "Ensalada ligera" }.recipeTags.toList())

        tab.binding!!.recipeFilterText.performClick()
        await("the filter sheet") { (menu.supportFragmentManager.find { it is AvailableRecipesFragment } as AvailableRecipesFragment?)?.view != null }
        val sheet = menu.supportFragmentManager.find { it is AvailableRecipesFragment } as AvailableRecipesFragment
        // The elvis binds before the comparison, so a missing or unmeasured bar reads as width 0
        // and the wait goes on.
        await("the calorie range") { views(sheet.requireView(), RangeSeekBar::class.java).singleOrNull()?.width ?: 0 > 0 }
        // The range starts as the For You one: the user drags its lower end to the left end, then its
        // upper end from the right end to about the middle.
        val bar = views(sheet.requireView(), RangeSeekBar::class.java).single()
        // The touch points sit 10 dp inside the padding at each end. With width 500, paddings of
        // 20 and density 1, start is 30, end is 470 and the drag ends at 250.
        val start = bar.paddingLeft + 10 * bar.resources.displayMetrics.density
        val end = bar.width - bar.paddingRight - 10 * bar.resources.displayMetrics.density
        val time = SystemClock.uptimeMillis()
        val drags = listOf(MotionEvent.ACTION_DOWN to start, MotionEvent.ACTION_UP to start,
            MotionEvent.ACTION_DOWN to end, MotionEvent.ACTION_MOVE to (start + end) / 2, MotionEvent.ACTION_UP to (start + end) / 2)
        // Each event uses one timestamp as both down and event time, at half the bar's height,
        // with no meta state.
        for ((action, x) in drags) bar.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, bar.height / 2f, 0))
        val max = bar.selectedMaxValue
        // These bounds put the upper end above the 300 calorie favourite and below the 900 one,
        // whatever value the drag lands on.
        assertTrue("the upper end between the two favourites: $max", max in 301..899)
        // The filter starts from the For You one, whose meal tag (it follows the hour) the user switches off.
        val list = views(sheet.requireView(), RecyclerView::class.java).single()
        // The enabled tags are listed before any click, so switching one off does not change the
        // loop. Adapter position index + 1 is scrolled to so that the tag's CheckBox is bound
        // before it is looked up.
        sheet.filterData.recipeTags.withIndex().filter { it.value.isEnabled }.forEach { (index, tag) ->
            list.scrollToPosition(index + 1)
            await("the tag ${tag.itemName}") { views(list, CheckBox::class.java).any { it.text == tag.itemName } }
            views(list, CheckBox::class.java).first { it.text == tag.itemName }.performClick()
        }
        sheet.binding!!.btnAvailableRecipesQuantity.performClick()

        await("the favourites filtered") { tab.recipesViewModel.filteredFavorites.value != null }
        assertEquals(listOf("Ensalada ligera"), tab.recipesViewModel.filteredFavorites.value!!.map { (it as Recipe).name })
        // The lower end is 0.0 because of the first tap at the left end; the upper end is the
        // bar's value as a Double.
        assertEquals(Pair(0.0, max.toDouble()), sheet.filterData.rangeCalories)
    }
}
