package firebase

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.coroutines.syncDailyRecordMeals
import app.actions.QuickRecordViewModel
import app.di.DependencyGraph
import app.di.AppComponent
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.QuickRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.chat.TeamTextChatMessage
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sessions.LoginViewModel
import java.util.Date
import java.util.UUID
import testing.AppProcess

/**
 * Documents the app writes to Firestore through its own services, read back through its own
 * repositories (the component builds both as the app does).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class FirestoreTest {
    @get:Rule
    val process = AppProcess.Rule()

    private val component by lazy {
        ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent
    }
    private val day: Date = AppUtils.startOfDay(Date())

    /** A signed-in account and its user, stored on the device as the sign-in leaves it. */
    private suspend fun signedInUser(): User {
        val account = FirebaseAuth.getInstance()
            .createUserWithEmailAndPassword("ana-${UUID.randomUUID()}@example.org", "secret-42").await().user!!
        val user = User(
            account.uid, "Ana", account.email!!, Date(0), 165, "F", "PE", "", false, false, day, "ES", "ES",
            Diet(day, true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
            preferences = Preferences.preferencesDummy.copy(uid = account.uid),
        )
        component.createUserLocalDataSource().saveUser(user)
        return user
    }

    /** The user's day stored on the device with a lunch, then uploaded by the sync's services. */
    private suspend fun uploadedDay(user: User, quickRecord: QuickRecord?): DailyRecord {
        val record = DailyRecord(
            dailyRecordID = DailyRecordModel.generateDailyRecordIDModel(day, user.id), registrationDate = day,
            mealProgress = MealProgress(2000.0, 100.0, 250.0, 60.0, null, null, null, null, null, null, 0.0, false, emptyList()),
            waterProgress = WaterProgress(consumedNumberOfContainers = 3), quickRecord = quickRecord,
        )
        record.mealProgress.meals = listOf(Meal.createMeal(record, 2, user, component.application.context))
        assertEquals(Response.Success(true), component.createDailyRecordRepository2().saveDailyRecord(record))
        component.createMealsFacade().syncDailyRecordMeals(record)

        // The stored day as its document (what the sync uploads), written by the sync's services.
        val stored = component.createFoodRepository().fetchRecordWithRelationsByDate(day)!!
        val written = component.createDailyPlanItemServices()
            .updateDailyRecordPlanItemInFirebaseCollection(stored.toDailyRecordPlanItem(emptyList(), null), user.id, day)
        assertEquals(Response.Success(true), written)
        return record
    }

    @Test
    fun aDayUploadedByTheSyncServicesIsReadBackByTheSyncRepository() = runBlocking {
        val user = signedInUser()
        uploadedDay(user, QuickRecord("Buen día", listOf("Bebe agua"), 3.0, 0))

        val read = component.createDailyPlanFacade().fetchDailyRecordByDate(user.id, day) as Response.Success
        val remote = read.data!!
        assertEquals(2000.0, remote.mealProgress.targetCalories, 0.0)
        assertEquals(3, remote.waterProgress.consumedNumberOfContainers)
        assertEquals(listOf(2), remote.mealProgress.meals.map { it.mealTypeModel.id })
        assertEquals("Buen día", remote.quickRecord?.title)
        assertEquals(0, remote.quickRecord?.status)
    }

    /**
     * The rate-day result (QuickRecordViewModel from the view-model component) sends the day's
     * quick record to the day's document; the synced day reads back with it and keeps its meals.
     */
    @Test
    fun aRatedDayIsReadBackWithItsQuickRecord() {
        val user = runBlocking { signedInUser() }
        val record = runBlocking { uploadedDay(user, null) }
        val rating = DependencyGraph(component, null).provider29.get() as QuickRecordViewModel

        rating.uploadQuickRecords(record, QuickRecord("Día regular", listOf("Camina"), 2.0, 1).fetchHasmapQuickRecordRemote())
        while (rating.uploadResult.value == null) shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Response.Success(true), rating.uploadResult.value)

        val remote = (runBlocking { component.createDailyPlanFacade().fetchDailyRecordByDate(user.id, day) } as Response.Success).data!!
        assertEquals("Día regular", remote.quickRecord?.title)
        assertEquals(1, remote.quickRecord?.status)
        assertEquals(listOf(2), remote.mealProgress.meals.map { it.mealTypeModel.id })
    }

    /**
     * A day nobody uploaded reads as none; a day document the app can't read (only its water, as
     * another version may leave it) is an error, not a crash.
     */
    @Test
    fun aDayNobodyUploadedIsNoneAndAnUnreadableDayIsAnError() = runBlocking {
        val user = signedInUser()
        val sync = component.createDailyPlanFacade()
        assertNull((sync.fetchDailyRecordByDate(user.id, day) as Response.Success).data)

        FirebaseFirestore.getInstance().collection("Usuarios").document(user.id).collection("dailyRecords")
            .document(DailyRecord.fetchDailyRecordPlanItemDocument(day))
            .set(mapOf("waterProgress" to mapOf("consumedNumberOfContainers" to 2))).await()
        assertTrue(sync.fetchDailyRecordByDate(user.id, day) is Response.Error)
    }

    /**
     * A log-in that starts the session here (startUserAuth) records it as the user's last log-in on
     * their document, which the app's user repository reads back; without a signed-in user the
     * stamp is a session error.
     */
    @Test
    fun aLogInThatStartsTheSessionIsRecordedOnTheUsersDocument() {
        // the account's document holds the survey's user, which the e-mail sign-in brings onto the device
        val user = runBlocking { signedInUser() }
        runBlocking { FirebaseFirestore.getInstance().collection("Usuarios").document(user.id).set(user).await() }
        val email = user.email
        val uid = user.id
        FirebaseAuth.getInstance().signOut()
        val login = DependencyGraph(component, null).provider17.get() as LoginViewModel

        login.setLastLogin(System.currentTimeMillis(), false)
        shadowOf(Looper.getMainLooper()).idle()
        val noSession = login.showResetPassword.value as Response.Error
        assertTrue(noSession.failure is Failure.UserSessionsError)

        val before = Date()
        val signIn = login.signIn(ApplicationProvider.getApplicationContext<DraletoApplication>(), email, "secret-42", true)
        while (signIn.value == null) shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Response.Success(true), signIn.value)
        assertEquals(uid, FirebaseAuth.getInstance().currentUser?.uid)

        val document = runBlocking { component.createRecipeRepository().fetchUserDataSnapshot(uid) } as Response.Success
        val lastLogin = document.data.get("lastLogin") as Timestamp
        assertTrue(!lastLogin.toDate().before(Date(before.time / 1000 * 1000)))
        assertNull("the session date is left to the session check", document.data.get("lastSessionDate"))
    }

    /**
     * Runs a suspending call off the main thread, as the app's coroutines do, while the main
     * looper runs what the call hands to it (a task's continuations).
     */
    private fun <T> onIo(call: suspend () -> T): T {
        val running = GlobalScope.async(Dispatchers.IO) { call() }
        while (!running.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { running.await() }
    }

    /**
     * The team chat: text messages the user sends to their team come back newest first, a page at
     * a time; without a team there is no chat to read.
     */
    @Test
    fun teamChatMessagesAreReadBackNewestFirstAPageAtATime() {
        val user = runBlocking { signedInUser() }
        val teams = component.createTeamFacade()
        assertTrue((onIo { teams.fetchChatMessages(null, 2) } as Response.Error).failure is Failure.DataNotFound)

        val team = (onIo { teams.services.createTeam(mapOf("name" to "Equipo")) } as Response.Success).data
        assertEquals(Response.Success(true), onIo { teams.joinTeam(team, mapOf("name" to user.name)) })
        for (body in listOf("uno", "dos", "tres")) {
            assertTrue(onIo { teams.sendTextMessage(body) } is Response.Success)
            Thread.sleep(5)
        }

        val latest = (onIo { teams.fetchChatMessages(null, 2) } as Response.Success).data.map { it as TeamTextChatMessage }
        assertEquals(listOf("tres", "dos"), latest.map { it.body })
        assertEquals(listOf(user.id, user.id), latest.map { it.senderUID })
        val older = (onIo { teams.fetchChatMessages(latest.last().sentDate, 2) } as Response.Success).data
        assertEquals(listOf("uno"), older.map { (it as TeamTextChatMessage).body })
    }
}
