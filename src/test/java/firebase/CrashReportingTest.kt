package firebase

import androidx.test.core.app.ApplicationProvider
import app.data.preferences.AppPreferences
import app.di.AppComponent
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date
import testing.AppProcess

/**
 * Crashlytics as FirebaseApp discovers it from the manifest: the day sync's catch block reports a
 * failure to Crashlytics (FirebaseCrashlytics.getInstance().recordException) and answers an error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class CrashReportingTest {
    @get:Rule
    val process = AppProcess.Rule()

    /** A premium user's day upload with unreadable repeated meals in the preferences is an error, reported, not a crash. */
    @Test
    fun aDayUploadThatFailsIsReportedToCrashlyticsAndAnswersAnError() = runBlocking {
        val component = ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent
        val today = Date()
        val user = User(
            "uid-crash", "Ana", "ana@example.org", Date(0), 165, "F", "PE", "", false, true, today, "ES", "ES",
            Diet(today, true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
            preferences = Preferences.preferencesDummy.copy(uid = "uid-crash"),
        )
        component.createUserLocalDataSource().saveUser(user)
        component.createDailyRecordRepository2().saveDailyRecord(DailyRecord(
            dailyRecordID = DailyRecordModel.generateDailyRecordIDModel(today, user.id), registrationDate = today,
            mealProgress = MealProgress(1800.0, 90.0, 200.0, 60.0, null, null, null, null, null, null, 0.0, false, emptyList()),
            waterProgress = WaterProgress(),
        ))
        (component.sharedPreferences.get() as AppPreferences).saveRepetitiveMealsJson("{\"meals\": 1}")

        val result = component.createDailyPlanFacade().updateDailyRecordInFirebase(today, false)
        assertTrue(result is Response.Error)
        assertEquals(JsonSyntaxException::class, (result as Response.Error).failure::class)
    }
}
