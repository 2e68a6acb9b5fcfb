package database

import androidx.fragment.app.FragmentActivity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.compareFoods.CompareFoodActivity
import com.dalrivo.technologies.Draleto.refactor.ui.compareFoods.CompareFoodFragment
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.RecyclerView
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
import testing.storeSignedInDayWithLunch
import testing.semanticsNodes
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.dalrivo.technologies.Draleto.R
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.CompareFood
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment

/** The plan's open view "compareFoods": the compare screen of the plan's day, whose database sheet adds the food picked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class CompareFoodTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() {
        FirebaseAuth.getInstance().signOut()
        System.clearProperty(REAL_SPINNER_SELECTION)
    }

    // The comparison's rows pick their serving with Spinner.setSelection: as on a device, the selection listener
    // runs only when the selection changes (Robolectric's default calls it on each setSelection, which rebinds the row forever).
    @Before
    fun realSpinnerSelection() {
        System.setProperty(REAL_SPINNER_SELECTION, "true")
    }

    private companion object {
        const val REAL_SPINNER_SELECTION = "robolectric.useRealSpinnerSelection"
    }

    @Test
    fun theCompareFoodsOpenViewComparesTheFoodPickedInItsDatabaseSheet() {
        val user = storeSignedInDayWithLunch("compare-foods", false)
        val launch = Intent(ApplicationProvider.getApplicationContext(), MenuActivity::class.java).putExtra("openView", "compareFoods")
        val menu = Robolectric.buildActivity(MenuActivity::class.java, launch).setup().get()
        var started: Intent? = null
        await("the compare screen started") { started = shadowOf(menu).nextStartedActivity; started != null }
        assertEquals(CompareFoodActivity::class.java.name, started!!.component!!.className)

        val compare = Robolectric.buildActivity(CompareFoodActivity::class.java, started).setup().get()
        await("the compare lists set up") {
            (compare.supportFragmentManager.find { it is CompareFoodFragment } as CompareFoodFragment?)
                ?.let { it.view != null && it.compareFoodsAdapterReady() } == true
        }
        val fragment = compare.supportFragmentManager.find { it is CompareFoodFragment } as CompareFoodFragment
        assertEquals(user.userID, fragment.mUserViewModel!!.userID)

        // The button its setupListeners gives the database sheet (CompareFoodClickListener 1); the food picked there joins the comparison.
        fragment.binding!!.closeButton.performClick()
        await("the database sheet") { (fragment.parentFragmentManager.findFragmentByTag("DatabaseFragment") as? DatabaseFragment)?.isResumed == true }
        val sheet = fragment.parentFragmentManager.findFragmentByTag("DatabaseFragment") as DatabaseFragment
        sheet.binding.searchInput.setText("rice")
        sheet.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The user's database language names the food (ES).
        await("the foods found") { "Arroz blanco cocido" in texts(sheet.binding.rvSearchResults) }
        (0 until sheet.binding.rvSearchResults.childCount).map { sheet.binding.rvSearchResults.getChildAt(it) }
            .first { "Arroz blanco cocido" in texts(it) }.performClick()
        await("the food compared") { fragment.mPlanViewmodel.compareFoods.any { (it as CompareFood).mealItem.name == "Arroz blanco cocido" } }
        // Its column: the energy and macros of one cup (158 g) of the rice.
        await("its column drawn") { texts(fragment.requireView()).containsAll(listOf("205.4", "4.3", "44.6", "0.5")) }
    }

    /** The food sheet's compare arrow (a food found on the database tab) opens the comparison with that food in it. */
    @Test
    fun theFoodSheetsCompareArrowOpensTheComparisonOfTheFood() {
        storeSignedInDayWithLunch("compare-arrow", false)
        val menu = clickTheCompareArrowOfRice()

        val started = shadowOf(menu).nextStartedActivity
        assertEquals(CompareFoodActivity::class.java.name, started.component!!.className)
        val compare = Robolectric.buildActivity(CompareFoodActivity::class.java, started).setup().get()
        await("the comparison set up") { (compare.supportFragmentManager.find { it is CompareFoodFragment } as CompareFoodFragment?)?.view != null }
        val fragment = compare.supportFragmentManager.find { it is CompareFoodFragment } as CompareFoodFragment
        await("its column drawn") { texts(fragment.requireView()).containsAll(listOf("205.4", "4.3", "44.6", "0.5")) }
        assertEquals(listOf("Arroz blanco cocido"), fragment.mPlanViewmodel.compareFoods.map { (it as CompareFood).mealItem.name })
        compare.finish()
        menu.finish()
    }

    /** The two lists of the comparison (the foods' names, their nutrients) scroll together, by what the user scrolled. */
    @Test
    fun scrollingEitherListOfTheComparisonScrollsTheOtherAlong() {
        storeSignedInDayWithLunch("compare-scroll", false)
        val menu = clickTheCompareArrowOfRice()
        val compare = Robolectric.buildActivity(CompareFoodActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        await("the comparison set up") { (compare.supportFragmentManager.find { it is CompareFoodFragment } as CompareFoodFragment?)?.view != null }
        val fragment = compare.supportFragmentManager.find { it is CompareFoodFragment } as CompareFoodFragment
        await("its column drawn") { texts(fragment.requireView()).containsAll(listOf("205.4", "4.3", "44.6", "0.5")) }
        val header = fragment.binding!!.headerRecyclerView
        val body = fragment.binding!!.bodyRecyclerView
        // What each list moved by, scroll by scroll, as its own listeners see it.
        val moved = mapOf(header to mutableListOf<Int>(), body to mutableListOf<Int>())
        moved.forEach { (list, steps) ->
            list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) { steps += dx }
            })
        }

        // The names' row moves once, by what was scrolled; the nutrients' rows follow it (as far as their columns go).
        header.scrollBy(100, 0)
        assertEquals(listOf(100), moved[header])
        assertTrue(moved[body]!!.single() > 0)
        // And the other way round.
        body.scrollBy(-60, 0)
        assertEquals(-60, moved[body]!!.last())
        assertEquals(listOf(100, -60), moved[header])
        compare.finish()
        menu.finish()
    }

    /** From the main screen: the database tab's search for rice, the rice's sheet and its compare arrow. */
    private fun clickTheCompareArrowOfRice(): MenuActivity {
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        awaitMainScreen(menu)
        menu.binding.bottomNavigationView.selectedItemId = R.id.databaseRootFragment
        val host = menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        await("the database tab") { (host.childFragmentManager.primaryNavigationFragment as? DatabaseFragment)?.isResumed == true }
        val tab = host.childFragmentManager.primaryNavigationFragment as DatabaseFragment
        tab.binding.searchInput.setText("rice")
        tab.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        await("the foods found") { "Arroz blanco cocido" in texts(tab.binding.rvSearchResults) }
        (0 until tab.binding.rvSearchResults.childCount).map { tab.binding.rvSearchResults.getChildAt(it) }
            .first { "Arroz blanco cocido" in texts(it) }.performClick()
        await("the food's sheet") { tab.parentFragmentManager.findFragmentByTag("FOOD_DESCRIPTION")?.view != null }
        semanticsNodes(tab.parentFragmentManager.findFragmentByTag("FOOD_DESCRIPTION")!!.requireView(), merged = true)
            .first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Arrow") == true }
            .config[SemanticsActions.OnClick].action!!()
        return menu
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun CompareFoodFragment.compareFoodsAdapterReady(): Boolean =
        runCatching { compareFoodsAdapter; true }.getOrDefault(false)
}
