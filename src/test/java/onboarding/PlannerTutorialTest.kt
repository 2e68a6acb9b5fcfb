/*
 * Opens the signed-in day page and triggers the "tallariaSimplified" open view, then takes the
 * activity the menu started and checks that it is OnBoardingActivity. It builds that activity from
 * the same intent and waits for the calorie tutorial fragment's list. It then reads the texts of
 * every list row and expects one of them to name the day's lunch.
 */
package onboarding

import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.CountCaloriesTutorialFragment
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import plan.SignedInDayPage
import testing.AppProcess
import testing.find

/** The plan's open view "tallariaSimplified" opens the calorie tutorial on the user's day. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class PlannerTutorialTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private val day = SignedInDayPage()

    @Test
    fun theTutorialOpensOnTodaysMeals() {
        day.open()
        day.menu.menuSharedViewModel.openView("tallariaSimplified")
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with nextStartedActivity.
        day.await("the onboarding started") { shadowOf(day.menu).peekNextStartedActivity() != null }
        val intent = shadowOf(day.menu).nextStartedActivity
        assertEquals(OnBoardingActivity::class.java.name, intent.component?.className)
        // Robolectric does not launch started activities, so the onboarding is built by hand from
        // the captured intent and keeps the extras the menu put in it.
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java, intent).setup().get()
        // The fragment is looked up again on each call, and it only counts once its adapter is
        // set, so the wait skips a fragment whose list is not ready yet.
        fun tutorial() = activity.supportFragmentManager.find { it is CountCaloriesTutorialFragment && it.adapter != null } as CountCaloriesTutorialFragment?
        day.await("the tutorial's list") { tutorial()?.binding?.recyclerView?.childCount ?: 0 > 0 }
        val list = tutorial()!!.binding!!.recyclerView
        // RecyclerView only binds rows on screen, so each position is scrolled to until it has a
        // holder; for example, with 10 items and 4 visible, rows 4 to 9 each need a scroll.
        val texts = (0 until list.adapter!!.itemCount).flatMap { row ->
            day.await("row $row drawn") { list.findViewHolderForAdapterPosition(row) != null || run { list.scrollToPosition(row); false } }
            day.texts(list.findViewHolderForAdapterPosition(row)!!.itemView)
        }
        assertTrue("the day's lunch is not listed: $texts", texts.any { "Arroz con pollo" in it })
    }
}
