package plan

import android.graphics.Rect
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMealItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppProcess
import testing.semanticsTexts
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The plan tab's footer (PlanFragmentContent 0): the day's record content, shown once the day page has drawn its day. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class PlanFooterTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private val day = SignedInDayPage()

    /** Once today's page is drawn, the plan's footer shows today's record. */
    @Test
    fun theDrawnDayShowsItsRecordInThePlansFooter() {
        day.open()
        val plan = day.find { it is PlanFragment } as PlanFragment
        val today = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Date())
        day.await("the footer's day") { today in semanticsTexts(plan.binding!!.footerComposeView) }
        assertTrue(plan.getPlanViewModel().showPlanContent.value)
    }

    /** Once the plan has loaded, the day page shows on the screen with today's lunch and its item. */
    @Test
    fun theLoadedPlanShowsTheDaysMealsOnTheScreen() {
        day.open()
        val row = day.row { it is PlanAdapterMealItem && it.mealItemAdapter.mealItem!!.name == "Arroz con pollo" }
        assertTrue(row.isShown && row.getGlobalVisibleRect(Rect()) && "Arroz con pollo" in day.texts(row))
    }
}
