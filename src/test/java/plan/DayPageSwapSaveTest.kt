package plan

import android.os.Looper
import app.meal.IteratorWrapper
import app.planner2.PlanFragment2
import app.ui.actions2.FoodSynonymReplacer
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.LocalizedFoodName
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.toPlannerFood
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.FoodSuggestionsPlannerFoodResponse
import app.meal.suggestions.RechangeFragment
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppProcess
import ui.planTab.rechange.RechangeFoodFragment
import java.time.Duration

/** The food swap sheet's bookmark: a suggested food saved for later is stored with the user's saved items. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class DayPageSwapSaveTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private val day = SignedInDayPage()

    /** The open view "swapFood" opens lunch's swaps; the first suggestion's bookmark stores it as a saved simple food. */
    @Test
    fun aSuggestedFoodsBookmarkStoresIt() {
        val (page, food) = bookmarkFirstSuggestion()
        assertEquals(listOf(food.foodRechange.fetchObjectID() to "simpleFood"), stored(page).map { it.selectedItemId to it.kind })
    }

    /** Tapping the bookmark of a stored suggestion again takes it out of the store too. */
    @Test
    fun aSuggestedFoodsBookmarkTappedAgainIsNoLongerStored() {
        val (page, food) = bookmarkFirstSuggestion()
        // The bookmark takes one tap per 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        food.binding.backgroundLayout.performClick()
        day.await("the bookmark no longer stored") { stored(page).isEmpty() }
    }

    private fun stored(page: PlanFragment2) =
        runBlocking { (IteratorWrapper().fetchBookmarks(page.dailyRecord!!) as? Response.Success)?.data.orEmpty() }

    /** Opens lunch's swaps (with one suggested food) and taps the first suggestion's bookmark until it is stored. */
    private fun bookmarkFirstSuggestion(): Pair<PlanFragment2, RechangeFoodFragment> {
        val page = day.open(premium = true, {}) { user, lunch ->
            val rice = FoodSuggestionsPlannerFoodResponse(uniqueID = "f010", firestoreDocId = "f010", caloriesPerGram = 1.23, proteinPerGram = 0.027,
                carbsPerGram = 0.256, fatPerGram = 0.01, category = "grains", plannerCategory = "grains", name = listOf(LocalizedFoodName("en", "Brown rice, cooked", null)))
            listOf(rice.toLocalizedPlannerFood().toPlannerFood(lunch, 1, user, FoodSynonymReplacer(day.component.application.context, user.country, user.databaseLanguage)))
        }
        day.menu.menuSharedViewModel.openView("swapFood")
        day.await("lunch's suggestions") { (day.find { it is RechangeFragment } as RechangeFragment?)?.pagerAdapter != null }
        val swaps = day.find { it is RechangeFragment } as RechangeFragment
        day.await("a suggested food") { swaps.childFragmentManager.fragments.any { it is RechangeFoodFragment && it.view != null } }
        val food = swaps.childFragmentManager.fragments.first { it is RechangeFoodFragment && it.view != null } as RechangeFoodFragment
        food.binding.backgroundLayout.performClick()
        day.await("the bookmark stored") { stored(page).isNotEmpty() }
        return page to food
    }
}
