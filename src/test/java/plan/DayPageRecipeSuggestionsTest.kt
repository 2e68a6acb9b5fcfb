/*
 * Opens the day page as premium and finds the suggestions row of the empty breakfast. It taps that
 * row's label with real touch events and waits for the suggestions sheet and its first rendered
 * recipe page. It reads that page's texts before pressing its add button. In the add sheet, it
 * presses the "today" action through Compose semantics and then checks that breakfast's stored
 * item equals the first text read from the recipe page.
 */
package plan

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Button
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.meal.suggestions.MealSuggestionBottomSheet
import app.meal.suggestions.RechangeFragment
import app.meal.suggestions.RechangeRecipePageFragment
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterViewSuggestions
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppProcess
import testing.semanticsNodes

/** The day page's recipe suggestions: an empty meal's suggestions row lists the server's recipes, and one is added to the meal. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class DayPageRecipeSuggestionsTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private val day = SignedInDayPage()

    /**
     * Breakfast (empty) shows its suggestions row with its text; a tap on the text opens the sheet on recipes (the user's diet suggests
     * recipes), which lists the local server's recipe suggestions for breakfast; the first one added today is
     * breakfast's stored item.
     */
    @Test
    fun theSuggestionsRowListsRecipesAndOneIsAddedToBreakfast() {
        day.open(premium = true)
        // Meal type 0 is breakfast, the meal with no items on the opened page.
        val row = day.row { it is PlanAdapterViewSuggestions && it.viewSuggestionsRecyclerItem.mealType == 0 }
        val label = day.menu.getString(R.string.meal_suggestions_row)
        // Depth-first search that returns the first TextView whose text equals the label, or null
        // when no view in the tree matches.
        fun text(view: View): View? = if (view is TextView && view.text == label) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { text(group.getChildAt(it)) } }
        val text = text(row)!!
        // Holds the label's visible area on screen; an empty area would make the tap miss.
        val shown = Rect()
        assertTrue(text.isShown && text.getGlobalVisibleRect(shown) && !shown.isEmpty)
        // Tapped in the middle of what shows of its text, as a finger does.
        val time = SystemClock.uptimeMillis()
        // Down and up are dispatched from the root with one timestamp, so normal hit testing picks
        // the view, unlike performClick.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            text.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, shown.exactCenterX(), shown.exactCenterY(), 0))
        }
        // A non-null pendingSelection is taken as the sign that the sheet has loaded breakfast's
        // suggestions.
        day.await("breakfast's recipe suggestions") { (day.find { it is RechangeFragment } as RechangeFragment?)?.pendingSelection != null }
        val sheet = day.find { it is RechangeFragment } as RechangeFragment
        day.await("a suggested recipe") { sheet.childFragmentManager.fragments.any { it is RechangeRecipePageFragment && it.view != null } }
        // Only pages that have a view are used, because their texts and buttons are read below.
        val page = sheet.childFragmentManager.fragments.first { it is RechangeRecipePageFragment && it.view != null }
        // The texts are read before the add, and the first of them is what breakfast is expected
        // to store.
        val texts = day.texts(page.requireView())
        // The add button is taken to be the page's last direct child.
        val add = (page.requireView() as ViewGroup).let { it.getChildAt(it.childCount - 1) as Button }
        add.performClick()

        day.await("the add sheet") { (day.find { it is MealSuggestionBottomSheet } as MealSuggestionBottomSheet?)?.dialog?.isShowing == true }
        val addSheet = day.find { it is MealSuggestionBottomSheet } as MealSuggestionBottomSheet
        // The "today" label is formatted with "1" to match the add sheet's text.
        val today = day.menu.getString(R.string.select_dates_today, "1")
        // Uses the last node with that text, so the match is the label deepest in the sheet's
        // tree.
        fun label() = semanticsNodes(addSheet.requireDialog().window!!.decorView).lastOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == today } == true }
        day.await("the add button") { label() != null }
        var button = label()!!
        // The text node has no click action, so the walk climbs parents until one has it; parent!!
        // fails if none does.
        while (button.config.getOrNull(SemanticsActions.OnClick) == null) button = button.parent!!
        button.config[SemanticsActions.OnClick].action!!()
        day.await("breakfast stored with the recipe") { day.storedItems(0).isNotEmpty() }
        assertEquals(listOf(texts.first()), day.storedItems(0))
    }
}
