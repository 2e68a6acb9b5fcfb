package plan

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import app.food.viewmodel.FoodDescriptionSheet
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterAddingButtonMealItem
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppProcess

/** Logging food from the plan's day page: the log sheet each meal's "add food" card opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class DayPageLogTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private val day = SignedInDayPage()

    /** Lunch's "add food" card opens the search; the food found and added lands on lunch (not breakfast). */
    @Test
    fun aFoodFoundFromLunchsAddCardIsStoredInLunch() {
        day.open()
        day.row { it is PlanAdapterAddingButtonMealItem && it.addingMealItemButton.meal.mealTypeModel.id == 2 }
            .findViewById<View>(R.id.addMealCard)!!.performClick()
        day.await("the sheet's search") { day.find { it is DatabaseFragment && it.isResumed } != null }
        val search = day.find { it is DatabaseFragment && it.isResumed } as DatabaseFragment
        search.binding.searchInput.setText("rice")
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        day.await("the foods found") { "White rice, cooked" in day.texts(search.binding.rvSearchResults) }
        val list = search.binding.rvSearchResults
        (0 until list.childCount).map { list.getChildAt(it) }.first { "White rice, cooked" in day.texts(it) }.performClick()
        day.await("the food's sheet") { (day.find { it is FoodDescriptionSheet } as FoodDescriptionSheet?)?.view != null }
        val sheet = day.find { it is FoodDescriptionSheet } as FoodDescriptionSheet
        val add = (sheet.requireView() as ViewGroup).let { root -> (0 until root.childCount).map { root.getChildAt(it) } }
            .filterIsInstance<Button>().first { it.text == day.menu.getString(R.string.add) }
        add.performClick()
        day.await("the rice in the stored lunch") { "White rice, cooked" in day.storedItems(2) }
        assertEquals(emptyList<String>(), day.storedItems(0))
    }
}
