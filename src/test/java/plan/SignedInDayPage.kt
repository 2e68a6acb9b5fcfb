package plan

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.analytics.flags.UserSession
import app.coroutines.saveMealItems
import app.coroutines.syncDailyRecordMeals
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import app.planner2.PlanFragment2
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItemModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MetricPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MetricPreferences.Companion.METRIC
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.google.firebase.auth.FirebaseAuth
import testing.find
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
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
        val uid = FirebaseAuth.getInstance().signInWithCustomToken("day-page").result.user!!.uid
        val today = Date()
        val user = User(
            uid, "Ana", "ana@example.org", Date(0), 165, "F", "US", "", false, premium, today, "EN", "EN",
            Diet(today, true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
            preferences = Preferences.preferencesDummy.copy(uid = uid, metricPreferences = MetricPreferences(METRIC, METRIC, "kcal")),
        )
        UserSession.currentUser = user
        runBlocking {
            component.createUserLocalDataSource().saveUser(user)
            seed(user)
            val day = DailyRecord(
                dailyRecordID = DailyRecordModel.generateDailyRecordIDModel(today, uid), registrationDate = today,
                mealProgress = MealProgress(1800.0, 90.0, 200.0, 60.0, null, null, null, null, null, null, 0.0, false, emptyList()),
                waterProgress = WaterProgress(totalNumberOfContainers = 8, consumedNumberOfContainers = 3),
            )
            day.mealProgress.meals = listOf(0, 2).map { Meal.createMeal(day, it, user, component.application.context) }
            component.createDailyRecordRepository2().saveDailyRecord(day)
            component.createMealsFacade().syncDailyRecordMeals(day)
            val lunch = component.createFoodRepository().fetchRecordWithRelationsByDate(today)!!.meals.single { it.meal.mealType.id == 2 }.meal.mealID
            component.createRegularItemsRepository()
                .insertAll(listOf(QuickItemModel("q1", lunch, "Arroz con pollo", today, false, 0, 650.0, 30.0, 80.0, 20.0)))
            component.createMealsFacade().saveMealItems(lunchItems(user, lunch))
        }
        val connectivity = component.application.context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork!!,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        await("the day page shows today") { page() != null }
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

    /** The names of the stored items of today's meal [mealTypeId]. */
    fun storedItems(mealTypeId: Int): List<String> = runBlocking {
        (component.createDailyRecordRepository2().getDailyRecordByDate(Date()) as Response.Success).data!!
            .mealProgress.meals.single { it.mealTypeModel.id == mealTypeId }.fetchMealItems().map { it.name }
    }
}
