/*
 * Runs the daily-record sync end to end. A Firebase account and a matching local user are created,
 * and two days are stored and synced. Yesterday is uploaded through the daily-plan services and
 * then deleted locally with raw SQL. The network is then reported online and validated, and
 * MenuActivity is started. The test polls until the getFetchAllDailyRecords preference turns true,
 * and yesterday must then be back on the device with its water count. @After signs out, so the
 * account does not carry into later tests.
 */
package background

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.coroutines.syncDailyRecordMeals
import app.data.preferences.AppPreferences
import app.di.AppComponent
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.DraletoDatabase
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import testing.AppProcess
import java.time.Duration
import java.util.Date

/** The daily-record sync worker, as the plan tab queues it: the user's days on the server come into the device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class DailyRecordSyncTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * These are getters, not stored values: each access looks the application and component up
     * again.
     */
    private val app get() = ApplicationProvider.getApplicationContext<DraletoApplication>()
    private val component get() = app.generatedComponent() as AppComponent

    /** A day of [user] with a lunch and [water] glasses, stored on the device. */
    private suspend fun storedDay(user: User, date: Date, water: Int): DailyRecord {
        val day = DailyRecord(
            dailyRecordID = DailyRecordModel.generateDailyRecordIDModel(date, user.id), registrationDate = date,
            mealProgress = MealProgress(1800.0, 90.0, 200.0, 60.0, null, null, null, null, null, null, 0.0, false, emptyList()),
            waterProgress = WaterProgress(consumedNumberOfContainers = water),
        )
        // The meal is created from the finished day, so it is attached after construction. This
        // happens before saving, so the stored record includes the lunch.
        day.mealProgress.meals = listOf(Meal.createMeal(day, 2, user, app))
        component.createDailyRecordRepository2().saveDailyRecord(day)
        // Meals are synced only after the record itself is saved.
        component.createMealsFacade().syncDailyRecordMeals(day)
        return day
    }

    @Test
    fun theMainScreenBringsTheUsersServerDaysOntoTheDevice() {
        val today = AppUtils.startOfDay(Date())
        // 24 × 3600 × 1000 = 86,400,000 ms. The 1000L keeps the product a Long.
        val yesterday = Date(today.time - 24 * 3600 * 1000L)
        val user = runBlocking {
            // await suspends until Firebase answers. user!! fails the test if the call returned no
            // user.
            val account = FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana.sync@example.org", "secret-42").await().user!!
            val user = User(
                account.uid, "Ana", account.email!!, Date(0), 165, "F", "PE", "", false, false, yesterday, "ES", "ES",
                Diet(yesterday, true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
                preferences = Preferences.preferencesDummy.copy(uid = account.uid),
            )
            // The user is saved locally before any day is stored, and storedDay reads user.id for
            // the record IDs.
            component.createUserLocalDataSource().saveUser(user)
            storedDay(user, today, 2)
            // Yesterday is on the server (uploaded by the sync's services) but no longer on this device.
            val gone = storedDay(user, yesterday, 5)
            // The stored yesterday is read with its relations by date. !! fails the test if it is
            // not found.
            val stored = component.createFoodRepository().fetchRecordWithRelationsByDate(yesterday)!!
            // Yesterday is uploaded as a plan item under user.id and its date, and the upload must
            // report Success(true).
            assertEquals(Response.Success(true), component.createDailyPlanItemServices()
                .updateDailyRecordPlanItemInFirebaseCollection(stored.toDailyRecordPlanItem(emptyList(), null), user.id, yesterday))
            (component.database.get() as DraletoDatabase).openHelper.writableDatabase
                .execSQL("DELETE FROM DailyRecordModel WHERE dailyRecordID = ?", arrayOf(gone.dailyRecordID))
            user
        }
        val days = component.createDailyRecordRepository2()
        // Precondition: yesterday is absent locally, so finding it later can only come from the
        // sync.
        assertNull((runBlocking { days.getDailyRecordByDate(yesterday) } as Response.Success).data)

        // The device is online on a validated network (what the worker waits for).
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        // The capabilities are attached to whatever network the ConnectivityManager reports as
        // active.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        // The main process, as on a device (Robolectric leaves the application's process name unset), so
        // WorkManager runs the work in this process.
        app.applicationInfo.processName = app.packageName
        // setup() runs create, start and resume on the main screen.
        Robolectric.buildActivity(MenuActivity::class.java).setup()
        val preferences = AppPreferences(app)
        // The loop has a 30-second wall-clock deadline. Each pass advances the main looper 50 ms
        // of virtual time and sleeps 20 ms of real time so that background threads can progress.
        val end = System.currentTimeMillis() + 30_000
        while (!preferences.getFetchAllDailyRecords() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue("the sync never ran", preferences.getFetchAllDailyRecords())
        // The ! operator fails the test if the sync marked itself done but yesterday is still
        // missing.
        val back = (runBlocking { days.getDailyRecordByDate(yesterday) } as Response.Success).data!!
        assertEquals(DailyRecordModel.generateDailyRecordIDModel(yesterday, user.id), back.dailyRecordID)
        // 5 is the water count given to the deleted day, so it shows the restored row carries the
        // server's data.
        assertEquals(5, back.waterProgress.consumedNumberOfContainers)
    }
}
