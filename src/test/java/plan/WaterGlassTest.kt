/*
 * Opens the day page, brings the water row into view and finds the glasses list nested in it. It
 * then taps the button of the fourth glass and waits until today's stored record counts four
 * consumed containers. storedGlasses reads the record from the repository on each call, so the
 * wait sees the write once it lands.
 */
package plan

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterBodyWater
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppProcess
import java.util.Date

/** The water glasses on the plan's day page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class WaterGlassTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private val day = SignedInDayPage()

    /**
     * A depth-first search of the view tree: it returns the view itself if it is a RecyclerView,
     * otherwise the first one found among its descendants, or null.
     */
    private fun recyclerIn(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recyclerIn(view.getChildAt(it)) }
        else -> null
    }

    private fun storedGlasses(): Int = runBlocking {
        (day.component.createDailyRecordRepository2().getDailyRecordByDate(Date()) as Response.Success).data!!
            .waterProgress.consumedNumberOfContainers
    }

    /** Of the day's 8 glasses 3 are drunk; tapping the fourth stores 4 glasses on the day. */
    @Test
    fun aTappedGlassStoresTheWaterOnTheDay() {
        day.open()
        val row = day.row { it is PlanAdapterBodyWater }
        // Position 3, the fourth glass, must have a view holder before its button can be tapped.
        day.await("the day's glasses") { recyclerIn(row)?.findViewHolderForAdapterPosition(3) != null }
        val glasses = recyclerIn(row)!!
        // Checks the seeded state of 8 glasses with 3 drunk, so reaching 4 shows that the tap
        // added exactly one glass.
        check(glasses.adapter!!.itemCount == 8 && storedGlasses() == 3)
        glasses.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.imbRemote)!!.performClick()
        day.await("4 glasses stored") { storedGlasses() == 4 }
    }
}
