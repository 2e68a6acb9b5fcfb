/*
 * Creates a Firebase user, then stores a matching local user and one day record for today through
 * the app's component. Only then does it start the main screen and take the plan fragment from its
 * nav host. The fragment's compose parameters must carry a rechangeViewModel. Their
 * progressViewModel's fetchDailyRecords, asked for the past week, must return only the stored day.
 * The writes finish before the activity is built, and the LiveData result is pumped on the main
 * looper with a ten-second cap.
 */
package checkin

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date
import testing.AppProcess

/**
 * The plan tab's compose parameters (PlanFragment.getComposeParams) for a signed-in user carry the
 * check-in and meal suggestions view models, which the view-model component builds; the check-in
 * view model reads the week's days the user stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class PlanCheckInTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun thePlansComposeParamsCarryTheCheckInThatReadsTheWeeksDays() {
        val component = ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword("ana.checkin@example.org", "secret-123")
        // Idling the main looper lets the sign-up task complete so that currentUser is set;
        // otherwise the !! below fails the test.
        shadowOf(Looper.getMainLooper()).idle()
        val uid = auth.currentUser!!.uid
        val today = Date()
        val user = User(
            uid, "Ana", "ana.checkin@example.org", Date(0), 165, "F", "PE", "", false, false, today, "ES", "ES",
            Diet(today, true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
            preferences = Preferences.preferencesDummy.copy(uid = uid),
        )
        // The record's id is derived from the date and uid, and the final assertion compares
        // against it.
        val id = DailyRecordModel.generateDailyRecordIDModel(today, uid)
        // runBlocking makes both writes finish before the activity is built.
        runBlocking {
            component.createUserLocalDataSource().saveUser(user)
            component.createDailyRecordRepository2().saveDailyRecord(DailyRecord(
                dailyRecordID = id, registrationDate = today,
                mealProgress = MealProgress(1800.0, 90.0, 200.0, 60.0, null, null, null, null, null, null, 0.0, false, emptyList()),
                waterProgress = WaterProgress(),
            ))
        }

        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        // Lets navigation settle so that the nav host's primary fragment is the plan.
        shadowOf(Looper.getMainLooper()).idle()
        val host = menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val plan = host.childFragmentManager.primaryNavigationFragment as PlanFragment

        val params = plan.getComposeParams()
        assertNotNull(params.rechangeViewModel)
        // The range runs from seven days before now to one day after. With DAY at 86,400,000 ms
        // and WEEK at 604,800,000 ms, today's record lies inside it.
        val days = params.progressViewModel!!.fetchDailyRecords(Date(today.time - WEEK), Date(today.time + DAY))
        // The empty observer keeps the LiveData active, so any work it starts only on activation
        // runs; the value is then read directly.
        days.observeForever { }
        val deadline = System.currentTimeMillis() + 10_000
        // Idles the main looper until a value arrives or ten seconds pass. On timeout the value is
        // still null, and the cast below fails the test.
        while (days.value == null && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        val read = days.value as Response.Success<List<DailyRecord>>
        // Only today's record, by id, is read back.
        assertEquals(listOf(id), read.data.map { it.dailyRecordID })
    }

    private companion object {
        /**
         * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
         */
        const val DAY = 24 * 60 * 60 * 1000L
        const val WEEK = 7 * DAY
    }
}
