package plan

import androidx.core.view.isVisible
import app.planner2.fastSlider
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast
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
import java.util.Date

/** The plan tab's fasting ring (PlanFragmentCollector2): the user's fast in progress, as far as it is done. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class PlanFastRingTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private val day = SignedInDayPage()

    /** A 13-hour fast started an hour ago: the plan's ring shows it a thirteenth done. */
    @Test
    fun theFastInProgressShowsOnThePlansFastingRing() {
        val now = System.currentTimeMillis()
        day.open(premium = false, {
            day.component.createFastingRepository().saveFast(Fast("f1", Date(now - 3_600_000), Date(now + 12 * 3_600_000), null, 13.0, "active", null))
        })
        val plan = day.find { it is PlanFragment } as PlanFragment
        day.await("the fast's ring shown") { plan.fastSlider?.isVisible == true }
        assertEquals(1.0 / 13, plan.fastSlider!!.progress, 0.01)
    }
}
