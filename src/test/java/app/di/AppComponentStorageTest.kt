/*
 * Runs the app's own dependency graph from DraletoApplication. It saves a User through the
 * component's local data source and reads the name back. It then saves a DailyRecord through the
 * second daily-record repository and reads it back by the ID that DailyRecordModel derives from
 * the date and the user id. The same id string is used for the user and for that derivation, which
 * ties the record to the stored user.
 */
package app.di

import androidx.test.core.app.ApplicationProvider
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date
import testing.AppProcess

/** The program's own component builds the database and the repositories that keep users and their days. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class AppComponentStorageTest {
    @get:Rule
    val process = AppProcess.Rule()

    /**
     * A single Date is shared by the user, the diet and the record, so the record's ID and its
     * registration date come from the same instant.
     */
    private val day = Date()

    /**
     * Of these fields only the name is asserted. The id "user-0001" is reused to derive the record
     * ID.
     */
    private fun user() = User(
        "user-0001", "Ana", "ana@example.org", Date(0), 165, "F", "PE", "", false, false, day, "ES", "ES",
        Diet(day, true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
        preferences = Preferences.preferencesDummy.copy(uid = "user-0001"),
    )

    @Test
    fun aStoredUserAndTheirDayAreReadBack() = runBlocking {
        // This cast fails with ClassCastException unless the application's generated component
        // implements AppComponent.
        val component = ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent
        val users = component.createUserLocalDataSource()
        users.saveUser(user())
        assertEquals("Ana", users.loadUser()?.name)

        val records = component.createDailyRecordRepository2()
        val id = DailyRecordModel.generateDailyRecordIDModel(day, "user-0001")
        val record = DailyRecord(
            dailyRecordID = id, registrationDate = day,
            mealProgress = MealProgress(1800.0, 90.0, 200.0, 60.0, null, null, null, null, null, null, 0.0, false, emptyList()),
            waterProgress = WaterProgress(consumedNumberOfContainers = 3),
        )
        // The comparison uses data-class equality, so any other Response, such as a failure, fails
        // the test.
        assertEquals(Response.Success(true), records.saveDailyRecord(record))

        // The cast throws if the read returns anything but Success. data!! fails if no record
        // matches the ID.
        val read = records.getDailyRecordById(id) as Response.Success
        assertEquals(1800.0, read.data!!.mealProgress.targetCalories, 0.0)
        assertEquals(3, read.data!!.waterProgress.consumedNumberOfContainers)
    }
}
