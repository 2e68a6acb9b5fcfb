/*
 * Turns on the first-week banner flag in the app's shared preferences and opens a premium user's
 * day page. It waits for the banner row and for a "first week" item in the meal plan builder
 * adapter, then taps that item's right icon in the carousel. The test then polls until the flag
 * reads false. The carousel's first child is the RecyclerView that holds the banner pages, which
 * is how a banner's view holder is reached.
 */
package plan

import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.data.preferences.AppPreferences
import app.plan.ui.DefaultViewHolder
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMealPlanBuilderBanners
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppProcess

/** The day page's banner carousel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class DayPageBannerTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private val day = SignedInDayPage()

    /** The first-week banner of a premium user's meal plan builder, closed by its close icon, is stored as closed. */
    @Test
    fun closingTheFirstWeekBannerStoresItAsClosed() {
        val prefs = AppPreferences(ApplicationProvider.getApplicationContext()).preferences
        // commit writes the flag synchronously, so it is already stored when the day page reads
        // it.
        prefs.edit().putBoolean("BANNER_MEAL_PLAN_BUILDER_FIRST_WEEK", true).commit()
        day.open(premium = true)
        day.row { it is PlanAdapterMealPlanBuilderBanners }
        val plan = day.page()!!.bannerListener!!
        // The safe calls make the check false until the adapter exists and holds the banner.
        day.await("the first-week banner") { plan.mealPlanBuilderAdapter?.items?.any { it.type == "first week" } == true }
        // The first child of the banner pager is the RecyclerView that holds its pages.
        val pager = plan.bannerPager!!.getChildAt(0) as RecyclerView
        val index = plan.mealPlanBuilderAdapter!!.items.indexOfFirst { it.type == "first week" }
        day.await("the banner drawn") { pager.findViewHolderForAdapterPosition(index) != null }
        (pager.findViewHolderForAdapterPosition(index) as DefaultViewHolder).binding.rightIcon.performClick()
        // The default is true, so a missing key also counts as not closed; only a stored false
        // ends the wait.
        day.await("the banner closed for good") { !prefs.getBoolean("BANNER_MEAL_PLAN_BUILDER_FIRST_WEEK", true) }
        assertFalse(prefs.getBoolean("BANNER_MEAL_PLAN_BUILDER_FIRST_WEEK", true))
    }
}
