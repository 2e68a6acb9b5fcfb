package plan

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import app.planner2.PlanFragment2
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterHeaderMeal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import testing.awaitMainScreen
import testing.find
import testing.signIn
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import java.util.Date

/**
 * The main screen of a signed-in, online user whose today holds a breakfast and a lunch with one quick
 * item ("Arroz con pollo"), and the plan's day page that shows it.
 */
class SignedInDayPage {
    val component get() = testing.component
    lateinit var menu: MenuActivity

    fun await(what: String, done: () -> Boolean) = testing.await(what, done)

    fun open(premium: Boolean = false): PlanFragment2 = open(premium) {}

    /** [open], with [seed] storing more of the user's data once the user is stored. */
    fun open(premium: Boolean, seed: suspend (User) -> Unit): PlanFragment2 = open(premium, seed) { _, _ -> emptyList() }

    /** [open], with [lunchItems] giving more items of today's lunch (of the user and lunch's meal id), stored with it. */
    fun open(premium: Boolean, seed: suspend (User) -> Unit, lunchItems: (User, String) -> List<MealItem>): PlanFragment2 {
        signIn("day-page", premium, listOf(0, 2), "US", "EN", "EN", seed, lunchItems)
        menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        await("the day page shows today") { page() != null }
        awaitMainScreen(menu)
        return page()!!
    }

    fun find(what: (Fragment) -> Boolean): Fragment? = menu.supportFragmentManager.find(what)

    fun page(): PlanFragment2? = find { it is PlanFragment2 && it.isResumed && it.dailyRecord != null } as PlanFragment2?

    /** The page's list row of the first item [which] picks, brought into view. */
    fun row(which: (Any) -> Boolean): View {
        val list: RecyclerView = page()!!.binding!!.recyclerViewPlanner
        val index = page()!!.bannerListener!!.planItemList.items.indexOfFirst(which)
        check(index >= 0) { "no such row" }
        // A row above it that grows once drawn (its icon loaded) pushes it out of view again: scrolled to until drawn.
        await("row $index drawn") { list.findViewHolderForAdapterPosition(index) != null || run { list.scrollToPosition(index); false } }
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts [view] draws (of its text views shown). */
    fun shownTexts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** What the page draws for today's meal [mealTypeId], row by row: its header (name, totals), then its items. */
    fun mealRows(mealTypeId: Int): List<List<String>> {
        fun items() = page()!!.bannerListener!!.planItemList.items
        val header = items().indexOfFirst { it is PlanAdapterHeaderMeal && it.headerMeal.meal.mealTypeModel.id == mealTypeId }
        val rows = 1 + items().drop(header + 1).takeWhile { it is PlanAdapterMealItem }.size
        return (header until header + rows).map { index -> shownTexts(row { it === items()[index] }) }
    }

    /** The names of the stored items of today's meal [mealTypeId]. */
    fun storedItems(mealTypeId: Int): List<String> = runBlocking {
        (component.createDailyRecordRepository2().getDailyRecordByDate(Date()) as Response.Success).data!!
            .mealProgress.meals.single { it.mealTypeModel.id == mealTypeId }.fetchMealItems().map { it.name }
    }
}
