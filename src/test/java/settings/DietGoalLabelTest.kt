/*
 * Checks that a Diet whose goal string is "Mantener Peso" resolves, through fetchGoalValue, to a
 * string resource that reads "Maintain weight" in the app's default resources.
 */
package settings

import androidx.test.core.app.ApplicationProvider
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppProcess
import java.util.Date

/** The label of a diet's goal (Diet.fetchGoalValue), read in the app's resources. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class DietGoalLabelTest {
    @get:Rule
    val process = AppProcess.Rule()

    @Test
    fun aMaintainWeightGoalIsLabelledMaintainWeight() {
        val diet = Diet(Date(), true, false, 0, false, 3, "Mantener Peso", 70.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null)
        // fetchGoalValue returns a resource id, so it is resolved against the application context
        // before the comparison.
        assertEquals("Maintain weight", ApplicationProvider.getApplicationContext<DraletoApplication>().getString(diet.fetchGoalValue()))
    }
}
