/*
 * Drives the signed-in day page under Robolectric to check where the nutrition page's menu leads.
 * The shared SignedInDayPage opens a premium page, and the dashboard row's pager is turned to its
 * second page. A touch on that page's compose view brings up a popup menu, whose second item's
 * click listener is then called directly. The activity the application was asked to start is read
 * back from its shadow.
 */
package plan

import android.os.SystemClock
import android.view.MotionEvent
import app.dashboard.DailyNutritionFragment
import app.plan.ui.LayoutRowViewHolder
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterDashboardCalories
import com.dalrivo.technologies.Draleto.refactor.ui.activities.ProfilePlanActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import testing.AppProcess

/** The day page's dashboard: the nutrition page's menu. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class DayPageDashboardTest {
    @get:Rule
    val process = AppProcess.Rule()

    /**
     * Runs after every test, so a Firebase user left signed in does not carry into the next test.
     */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * JUnit builds a new test instance for each test method, so this page object is never shared
     * between tests.
     */
    private val day = SignedInDayPage()

    /** The nutrition page's menu entry "macros" opens the plan's diet type and macros settings. */
    @Test
    fun theNutritionMenusMacrosEntryOpensTheMacroSettings() {
        day.open(premium = true)
        val row = day.row { it is PlanAdapterDashboardCalories }
        (day.page()!!.binding!!.recyclerViewPlanner.getChildViewHolder(row) as LayoutRowViewHolder).binding.dashboardPager.setCurrentItem(1, false)
        // The fragment is bound only after the pager turns, so its binding is polled before it is
        // used.
        day.await("the nutrition page") { (day.find { it is DailyNutritionFragment } as DailyNutritionFragment?)?.binding != null }
        val page = day.find { it is DailyNutritionFragment } as DailyNutritionFragment
        val now = SystemClock.uptimeMillis()
        // A lone ACTION_UP at (1, 1) is sent straight to the compose view as the tap that opens
        // the menu.
        page.binding!!.composeView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
        day.await("the menu") { ShadowPopupMenu.getLatestPopupMenu() != null }
        val menu = ShadowPopupMenu.getLatestPopupMenu()!!
        // Calls the listener the shadow recorded with item index 1, the second entry.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(1))
        // Peeking leaves the started intent queued, so the next line can still take it.
        day.await("the macro settings") { shadowOf(day.menu.application).peekNextStartedActivity() != null }
        val opened = shadowOf(day.menu.application).nextStartedActivity
        assertEquals(ProfilePlanActivity::class.java.name, opened.component!!.className)
        assertEquals("dietTypeAndMacrosSettings", opened.getStringExtra("openView"))
    }
}
