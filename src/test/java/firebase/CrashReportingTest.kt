package firebase

import app.data.preferences.AppPreferences
import app.plan.ui.MealItemViewHolder2
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMealItem
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import plan.SignedInDayPage
import testing.AppProcess
import java.io.File

/**
 * Crashlytics as FirebaseApp discovers it from the manifest: the day sync's catch block reports a failed
 * upload to Crashlytics (FirebaseCrashlytics.getInstance().recordException), which keeps the report on the device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class CrashReportingTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private val day = SignedInDayPage()

    /** A premium user's item ticked eaten on the day page uploads the day; with unreadable repeated meals stored the upload fails and Crashlytics keeps the report. */
    @Test
    fun aDayUploadThatFailsIsReportedToCrashlytics() {
        day.open(premium = true) { (day.component.sharedPreferences.get() as AppPreferences).saveRepetitiveMealsJson("{\"meals\": 1}") }
        val row = day.row { it is PlanAdapterMealItem && it.mealItemAdapter.mealItem!!.name == "Arroz con pollo" }
        (day.page()!!.binding!!.recyclerViewPlanner.getChildViewHolder(row) as MealItemViewHolder2).binding.checkBox.performClick()
        val reports = File(day.component.application.context.filesDir, ".crashlytics.v3")
        day.await("the failure reported") { reports.walk().any { it.isFile && "com.google.gson.JsonSyntaxException" in it.readText() } }
    }
}
