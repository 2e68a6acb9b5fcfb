/*
 * Tests the main screen's server-backed jobs as a signed-in user on an online device. Setup
 * creates a Firebase user, stores a matching local user record, gives the shadow active network
 * internet capability, launches the menu activity, and waits until the home view model holds the
 * user. Each test takes a view model from ViewModelProvider(menu), which returns the
 * activity-scoped instance, and drives it. waitFor polls while draining the main looper. Results
 * are read from the view model's state or by listing the user's check-ins from the backend with
 * their ID token.
 */
package server

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.coach.CoachViewModel
import app.pushnotification.sheet.HomeViewModel
import app.importData.ImportDataViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.importData.ImportBodyFatHealthConnect
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.importData.ImportWeightHealhtConnect
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportCSVData
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportUiData
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportDataUiState
import app.importdata.ui.ImportDataHandler
import androidx.compose.runtime.mutableStateOf
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.runBlocking
import java.io.File
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInData
import org.junit.Assert.assertTrue
import java.time.LocalDate
import java.time.ZoneId
import coachui.ChatMessage
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import org.junit.Rule
import recipes.adapter.RecipeListAdapter
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.RecipesFragment
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.Date
import java.util.UUID
import testing.AppProcess

/**
 * The main screen's jobs that ask the app's hosts, as a signed-in user (whose record is stored) on
 * an online device starts them: the recipes tab's search, the coach's chat and
 * the data import's check-ins, through the view models the screens take from the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class MainScreenServicesTest {
    @get:Rule
    val process = AppProcess.Rule()

    private lateinit var menu: MenuActivity
    private lateinit var component: AppComponent
    private lateinit var auth: FirebaseUser

    @Before
    fun openTheMainScreen() {
        component = ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent
        auth = FirebaseAuth.getInstance().createUserWithEmailAndPassword("user-${UUID.randomUUID()}@example.org", "secret-123").result.user!!
        // The record uses the Firebase account's uid and email, so the local user and the
        // signed-in user are the same.
        component.createUserLocalDataSource().saveUser(User(
            auth.uid, "Ana", auth.email!!, Date(0), 165, "F", "US", "", false, false, Date(), "EN", "EN",
            Diet(Date(), true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
            preferences = Preferences.preferencesDummy.copy(uid = auth.uid),
        ))
        // The device is online.
        val connectivity = component.application.context.getSystemService(ConnectivityManager::class.java)!!
        // The capabilities are set on Robolectric's default active network; activeNetwork!! fails
        // if there is none.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork!!,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // The activity is built only after the user record and connectivity are in place, so both
        // already exist when it starts.
        menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        val home = ViewModelProvider(menu)[HomeViewModel::class.java]
        // waitFor does not fail on timeout, so if the user never loads, the failure shows up later
        // in the test.
        waitFor { home.userLiveData.value != null }
    }

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * Local midnight of the given day in the system zone, as a Date.
     */
    private fun day(year: Int, month: Int, day: Int): Date =
        Date(LocalDate.of(year, month, day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Checks the condition up to 10 s, running posted main-looper tasks and sleeping 20 ms between
     * checks so background work can progress. It returns silently on timeout, which is why every
     * test asserts afterwards.
     */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theRecipesTabListsTheRecipesThatMatchTheSearch() {
        menu.binding.bottomNavigationView.selectedItemId = R.id.recipeRootFragment
        // Draining the looper runs the tab switch, so the recipes fragment is already primary on
        // the next lines.
        idle()
        val host = menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val tab = host.childFragmentManager.primaryNavigationFragment as RecipesFragment
        tab.binding!!.searchEditText.setText("chicken")
        // The search runs directly instead of through a keyboard action; its results land in
        // searchedItems.
        tab.searchRecipes(true)
        waitFor { tab.searchedItems.isNotEmpty() }

        // The chicken search is expected to yield recipe r003 alone.
        assertEquals(listOf("r003"), tab.searchedItems.toList())
        val shown = tab.binding!!.searchResultsRecycler.adapter as RecipeListAdapter
        assertEquals(1, shown.itemCount)
    }

    /** The coach screen's view model, as its fragment takes it from the main screen. */
    @Test
    fun theCoachOpensAChatWithTheFirstMessageAndAnswersTheNextInIt() {
        val coach = ViewModelProvider(menu)[CoachViewModel::class.java]
        // A lambda, so each call re-reads the current UI state and counts only ChatMessage
        // entries.
        val replies = { coach.uiState.value.messages.filterIsInstance<ChatMessage>() }

        // The first message has no chat yet, so sending it opens one and sets chatId.
        coach.sendUserMessage("How much protein do I need?", false)
        waitFor { replies().size == 1 }
        val chatId = coach.uiState.value.chatId!!
        coach.sendUserMessage("And on rest days?", false)
        waitFor { replies().size == 2 }

        assertEquals(2, replies().size)
        // The second message must go into the same chat rather than opening a new one.
        assertEquals(chatId, coach.uiState.value.chatId)
    }

    @Test
    fun importedWeightsAndBodyFatsBecomeOneCheckInADayOnTheBackend() = runBlocking {
        val import = ViewModelProvider(menu)[ImportDataViewModel::class.java]
        // Inside its own initializer the lambda is not yet in scope, so the three-argument call
        // reaches the member day(); later one-argument calls use the lambda.
        val day = { d: Int -> day(2026, 4, d) }
        val weights = arrayListOf(
            ImportWeightHealhtConnect(Weight("w1", 71.0, day(1), arrayListOf(), "healthConnect"), false),
            ImportWeightHealhtConnect(Weight("w2", 70.6, day(2), arrayListOf(), "healthConnect"), false),
        )
        // The day-3 body fat is the only entry marked true.
        val bodyFats = arrayListOf(
            ImportBodyFatHealthConnect(ZalreTec("z2", day(2), fatPercentage = 20.5), false),
            ImportBodyFatHealthConnect(ZalreTec("z3", day(3), fatPercentage = 20.1), true),
        )
        // The range covers April 1 to 3, and April 3 is the one day in its list.
        val range = ImportCSVData(LocalDate.of(2026, 4, 1), LocalDate.of(2026, 4, 3), 3, true, true, listOf(LocalDate.of(2026, 4, 3)))

        // "keep" is the mode passed for days that already hold data.
        assertEquals(Response.Success(true), import.checkInImporter.importCheckIns(ImportUiData(), range, "keep", weights, bodyFats))

        val token = "Bearer " + auth.getIdToken(false).result.token
        val listed = component.createBackendFacade().client.getAllCheckIn(token, auth.uid).body()!!
        // April 3, which held only the body fat marked true, gets no check-in, and each remaining
        // day appears once.
        assertEquals(listOf("2026-04-01", "2026-04-02"), listed.map { it.date })
        assertEquals(listOf(71.0, 70.6), listed.map { it.weight })
        // Day 2's weight and body fat are merged into one check-in; day 1 has no body fat.
        assertEquals(listOf(null, 20.5), listed.map { it.bodyFat })
    }

    @Test
    fun aWeightFileIsReadAndImportedIntoTheCheckInsKeepingTheDaysThatHoldData() = runBlocking {
        val import = ViewModelProvider(menu)[ImportDataViewModel::class.java]
        val backend = component.createBackendFacade()
        // An existing check-in of 80.0 kg on Feb 2 sets up the conflict the file will hit.
        backend.insertCheckIns(listOf(CheckInData(Weight("w", 80.0, day(2026, 2, 2), arrayListOf(), "draleto"), null, day(2026, 2, 2))))
        val unreadable = File.createTempFile("weights", ".csv").apply { writeText("Weight\n176.4\n") }
        // A file with only a weight column, and no dates, cannot be read.
        assertTrue("a file without days", import.fileReader.read(unreadable, "myFitnessPal") is Response.Error)

        val file = File.createTempFile("weights", ".csv")
        // Four rows in pounds: Feb 2 overlaps the stored check-in, and Feb 9 lies outside the
        // range chosen below.
        file.writeText("Date,Weight (lb),Body fat\n2026-02-01,176.4,22\n2026-02-02,176.0,\n2026-02-03,175.2,21.5\n2026-02-09,174.0,\n")
        // read returns the stored file's objectId together with what it found in the file.
        val (objectId, found) = (import.fileReader.read(file, "myFitnessPal") as Response.Success).data
        assertEquals(listOf("2026-02-01", "2026-02-02", "2026-02-03", "2026-02-09"), found.dates)
        // Only Feb 2 already holds data on the backend.
        assertEquals(listOf("2026-02-02"), found.conflictDates)
        assertEquals(listOf("weight", "bodyFat"), found.fields)

        val chosen = ImportCSVData(LocalDate.of(2026, 2, 1), LocalDate.of(2026, 2, 5), 4, true, true, listOf(LocalDate.of(2026, 2, 2)))
            .copy(objectId = objectId)
        // The unit is pounds, and only weight is expected to be imported.
        val weightsOnly = ImportUiData(selectedApp = "myFitnessPal", enabled = true, selectedWeightUnit = "lb")
        // Called with "keep", the existing data on conflicting days is kept.
        assertEquals(Response.Success(true), import.csvParser.parse(weightsOnly, chosen, "keep"))

        val listed = backend.client.getAllCheckIn("Bearer " + auth.getIdToken(false).result.token, auth.uid).body()!!
        assertEquals(listOf("2026-02-01", "2026-02-02", "2026-02-03"), listed.map { it.date })
        // 176.4 lb × 0.45359237 = 80.0137 kg, so 80.01. Feb 2 keeps the stored 80.0 instead of
        // 79.83. 175.2 lb = 79.469 kg, so 79.47. Feb 9 falls after the Feb 5 end and is not
        // listed.
        assertEquals(listOf(80.01, 80.0, 79.47), listed.map { it.weight })
        assertEquals("body fat not asked for", listOf(null, null, null), listed.map { it.bodyFat })
    }

    /** A day picked while the calendar is open for the start becomes the start of the range to import; the end is left as the file's. */
    @Test
    fun aDayPickedInTheStartCalendarBecomesTheStartOfTheRangeToImport() {
        val import = ViewModelProvider(menu)[ImportDataViewModel::class.java]
        import.csvState.value = ImportCSVData(LocalDate.of(2026, 2, 1), LocalDate.of(2026, 2, 9), 4, true, false, listOf())
        // uiString "startDate" marks the start calendar as the open one.
        val screen = mutableStateOf(ImportDataUiState(ImportUiData(selectedApp = "myFitnessPal", uiString = "startDate"), import.csvState.value))

        ImportDataHandler(screen, import).onDateSelected(day(2026, 2, 3))
        // Waits until either picked date is filled, since the update may arrive asynchronously.
        waitFor { import.csvState.value!!.let { it.selectedStartDate != null || it.selectedEndDate != null } }

        assertEquals(LocalDate.of(2026, 2, 3), import.csvState.value!!.fetchRealStartDate())
        // Only the start was picked, so the end stays at the file's Feb 9.
        assertEquals(LocalDate.of(2026, 2, 9), import.csvState.value!!.fetchRealEndDate())
    }
}
