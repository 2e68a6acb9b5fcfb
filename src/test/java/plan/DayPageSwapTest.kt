/*
 * Drives the day page's food swap end to end: the shared SignedInDayPage helper opens a signed-in
 * premium day whose lunch is stored with one planner food built from a suggestion response, and
 * the menu's shared view model then opens "swapFood". The test follows the flow through each
 * surface in turn: the swap sheet, its first drawn suggestion page, the add sheet's Compose
 * "today" button and the replace dialog. At the end, the items stored for meal 2 must equal the
 * suggestion's food name. Every step waits with day.await, because fragments and dialogs appear
 * only after main-looper work has run.
 */
package plan

import android.content.DialogInterface
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.meal.suggestions.MealSuggestionBottomSheet
import app.ui.actions2.FoodSynonymReplacer
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.LocalizedFoodName
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.toPlannerFood
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.FoodSuggestionsPlannerFoodResponse
import app.meal.suggestions.RechangeFragment
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.AppProcess
import ui.planTab.rechange.RechangeFoodFragment
import testing.semanticsNodes

/** The day page's food swap: a meal's food swapped for a suggestion, and the day stored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class DayPageSwapTest {
    @get:Rule
    val process = AppProcess.Rule()

    /**
     * Signing out after each test keeps the FirebaseAuth singleton from carrying one test's user
     * into the next.
     */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private val day = SignedInDayPage()

    /**
     * The open view "swapFood" (lunch, the first meal with foods: brown rice) opens lunch's food swaps (the local server's suggested foods); the
     * first one added to today, confirmed as the replacement, is lunch's stored food.
     */
    @Test
    fun theSwapFoodOpenViewSwapsLunchsFoodForASuggestion() {
        // The last lambda gets the signed-in user and lunch and returns the foods lunch starts
        // with: here one brown-rice planner food converted from a suggestion response.
        day.open(premium = true, {}) { user, lunch ->
            val rice = FoodSuggestionsPlannerFoodResponse(uniqueID = "f010", firestoreDocId = "f010", caloriesPerGram = 1.23, proteinPerGram = 0.027,
                carbsPerGram = 0.256, fatPerGram = 0.01, category = "grains", plannerCategory = "grains", name = listOf(LocalizedFoodName("en", "Brown rice, cooked", null)))
            listOf(rice.toLocalizedPlannerFood().toPlannerFood(lunch, 1, user, FoodSynonymReplacer(day.component.application.context, user.country, user.databaseLanguage)))
        }
        day.menu.menuSharedViewModel.openView("swapFood")
        day.await("lunch's swap sheet") { day.find { it is RechangeFragment } != null }
        // A non-null pagerAdapter is the sign that lunch's suggestions have loaded, not just that
        // the sheet exists.
        day.await("lunch's suggestions") { (day.find { it is RechangeFragment } as RechangeFragment?)?.pagerAdapter != null }
        val swaps = day.find { it is RechangeFragment } as RechangeFragment
        // The pager keeps several suggestion fragments, and only one with a created view is
        // usable, so the test waits for a drawn one.
        day.await("a suggested food") { swaps.childFragmentManager.fragments.any { it is RechangeFoodFragment && it.view != null } }
        val page = swaps.childFragmentManager.fragments.first { it is RechangeFoodFragment && it.view != null } as RechangeFoodFragment
        // The name is read before any click so the final check compares against this suggestion;
        // single() fails unless the suggested meal has exactly one planner food.
        val food = page.foodRechange.meal.plannerFoods.single().name
        page.binding.button.performClick()
        day.await("the add sheet") { (day.find { it is MealSuggestionBottomSheet } as MealSuggestionBottomSheet?)?.dialog?.isShowing == true }
        val sheet = day.find { it is MealSuggestionBottomSheet } as MealSuggestionBottomSheet
        val add = day.menu.getString(R.string.select_dates_today, "1")
        // The add button's label is the "today" string formatted with "1"; the last node in the
        // sheet's semantics tree with that text is taken.
        fun label() = semanticsNodes(sheet.requireDialog().window!!.decorView).lastOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == add } == true }
        day.await("the add button") { label() != null }
        var button = label()!!
        // The text node itself may have no click action, so the loop climbs to the nearest
        // clicking ancestor; parent!! throws if there is none.
        while (button.config.getOrNull(SemanticsActions.OnClick) == null) button = button.parent!!
        button.config[SemanticsActions.OnClick].action!!()
        // The replace question is a plain AlertDialog, found through Robolectric's latest-dialog
        // record; its positive button confirms the replacement.
        day.await("the replace question") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        day.await("lunch stored with the suggested food") { day.storedItems(2) == listOf(food) }
        assertEquals(listOf(food), day.storedItems(2))
    }
}
