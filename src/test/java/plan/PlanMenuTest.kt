package plan

import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppProcess

/** The plan's three-dots menu, as its open view opens it from the day page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class PlanMenuTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private val day = SignedInDayPage()

    /** The open view "planThreeDotsMenu" opens the day's menu over the plan, with the day's actions for a premium user. */
    @Test
    fun theThreeDotsOpenViewOpensTheDaysMenu() {
        day.open(premium = true)
        day.menu.menuSharedViewModel.openView("planThreeDotsMenu")
        val plan = day.find { it is PlanFragment } as PlanFragment
        day.await("the day's menu") { plan.popupWindow?.isShowing == true }
        val texts = day.texts(plan.popupWindow!!.contentView)
        val expected = listOf(R.string.clear_the_day, R.string.ajust_all_serving, R.string.export_this_day, R.string.import_day).map { day.menu.getString(it) }
        assertEquals(expected, texts.filter { it in expected })
    }
}
