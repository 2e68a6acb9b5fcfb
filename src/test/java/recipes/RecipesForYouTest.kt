/*
 * Checks that opening the recipes tab on the main screen fills its For You list with a recipe for
 * the user's only meal of the day. A signed-in day with lunch is stored first, then the menu
 * activity is launched and the bottom navigation is switched to the recipes tab. Two waits follow:
 * one for the nav host's primary fragment to become the recipes fragment, and one for its For You
 * recycler to show the lunch recipe's title among its rendered texts.
 */
package recipes

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.RecipesFragment
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppProcess
import testing.awaitMainScreen
import testing.await
import testing.storeSignedInDayWithLunch

/** The recipes tab opens on its For You list: the local server's recipes for the user's lunch, within its calories. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class RecipesForYouTest {
    @get:Rule
    val process = AppProcess.Rule()

    /**
     * FirebaseAuth is a process-wide singleton, so signing out keeps this test's user from leaking
     * into the next test.
     */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * Collects, depth first and in child order, the text of every TextView under a view; other
     * leaves add nothing. A RecyclerView only has children for the rows it has attached, so only
     * recipes actually laid out can match.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theRecipesTabListsTheLunchRecipesWithinItsCalories() {
        // Today holds only lunch (731 kcal), so the list is for lunch: 585 to 877 kcal.
        storeSignedInDayWithLunch("recipes-for-you", premium = false)
        // Robolectric's setup() drives the activity through create, start, resume and visible
        // before it is returned.
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        val host = menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        awaitMainScreen(menu)
        // Setting the selected item id runs the same selection path as a tap on the recipes item.
        menu.binding.bottomNavigationView.selectedItemId = R.id.recipeRootFragment
        // The tab switch is not assumed to finish at once, so the test waits until the nav host
        // reports the recipes fragment as its primary one.
        await("the recipes tab") { host.childFragmentManager.primaryNavigationFragment is RecipesFragment }
        // binding is nullable, so !! fails here if the fragment's view is not in place.
        val list = (host.childFragmentManager.primaryNavigationFragment as RecipesFragment).binding!!.forYouRecycler
        // isShown requires the recycler and all its ancestors to be visible, not just rows present
        // in memory.
        await("the lunch recipe listed") { list.isShown && "Pasta con atún, tomate y queso" in texts(list) }
    }
}
