/*
 * Tests PlanFragment2 inside MenuActivity for a signed-in user whose today holds a lunch with one
 * quick item. mainScreen signs in with a custom token, stores the user, the daily record, its
 * synced meals and the quick item through the app component's factories, and only then builds the
 * activity so the page reads that data. await polls a condition for up to 30 seconds, advancing
 * the main looper's clock and sleeping, and find searches fragment managers recursively for the
 * page and its dialogs. One test follows a quick-record launch link into QuickRecordDayActivity
 * and checks the stored score. The other drives the survey to a low score and checks the feedback
 * document written to Firestore.
 */
package plan

import org.junit.Rule
import testing.AppProcess
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import app.data.preferences.AppPreferences
import app.dialogs2.FeedbackBottomSheet
import app.dialogs2.NpsDialogFragment
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.planner2.PlanFragment2
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItemModel
import app.coroutines.syncDailyRecordMeals
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import app.actions.QuickRecordViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import androidx.lifecycle.ViewModelProvider
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.AtomLoadingFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.QuestionFivePhysicalFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.QuickRecordDayActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.QuickRecordQuestionFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.RateDayFragment
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Date
import testing.semanticsNodes

/**
 * The plan's day page (PlanFragment2) of a signed-in user, as the main screen opens it: the stored day
 * drawn by the page's own list, and the jobs the page opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class DayPageTest {
    @get:Rule
    val process = AppProcess.Rule()


    /**
     * Signing out after each test stops the FirebaseAuth singleton from carrying this test's user
     * into the next.
     */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * A getter, so every use reads the application's component at that moment rather than one
     * captured when the test object was built.
     */
    private val component get() = ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent

    /**
     * Polls done until it returns true and fails with "never: what" once 30 seconds pass; done is
     * rechecked after every 20 ms step.
     */
    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "never: $what" }
            // The clock moves on too, so the list's scrolls and animations run their frames.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // The real sleep gives work on other threads time to finish, since idling the main
            // looper alone does not advance it.
            Thread.sleep(20)
        }
    }

    /** The main screen of a signed-in user whose today holds a lunch with one quick item. */
    private fun mainScreen(launch: Intent? = null): MenuActivity {
        // Task.getResult throws unless the task has already completed, so this relies on the
        // sign-in finishing by the time it returns.
        val uid = FirebaseAuth.getInstance().signInWithCustomToken("day-page").result.user!!.uid
        val today = Date()
        runBlocking {
            val user = User(
                uid, "Ana", "ana@example.org", Date(0), 165, "F", "PE", "", false, false, today, "ES", "ES",
                Diet(today, true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
                preferences = Preferences.preferencesDummy.copy(uid = uid),
            )
            // The user is stored before the day, so the record's meals are created for a saved
            // user.
            component.createUserLocalDataSource().saveUser(user)
            val day = DailyRecord(
                dailyRecordID = DailyRecordModel.generateDailyRecordIDModel(today, uid), registrationDate = today,
                mealProgress = MealProgress(1800.0, 90.0, 200.0, 60.0, null, null, null, null, null, null, 0.0, false, emptyList()),
                waterProgress = WaterProgress(totalNumberOfContainers = 8, consumedNumberOfContainers = 3),
            )
            // The day starts with one meal, of type 2, which the other code here reads as lunch.
            day.mealProgress.meals = listOf(Meal.createMeal(day, 2, user, component.application.context))
            component.createDailyRecordRepository2().saveDailyRecord(day)
            // The meals are synced only after the record is saved. The lunch id on the next line
            // is then read back from the stored relations, so the quick item hangs on the stored
            // meal's id; single() fails if the sync stored more or fewer meals than one.
            component.createMealsFacade().syncDailyRecordMeals(day)
            val lunch = component.createFoodRepository().fetchRecordWithRelationsByDate(today)!!.meals.single().meal.mealID
            // The quick item's name is the text the tests later look for on the page.
            component.createRegularItemsRepository()
                .insertAll(listOf(QuickItemModel("q1", lunch, "Arroz con pollo", today, false, 0, 650.0, 30.0, 80.0, 20.0)))
        }
        // setup() drives the activity through create, start and resume before the page is looked
        // up.
        return Robolectric.buildActivity(MenuActivity::class.java, launch).setup().get()
    }

    /**
     * Each manager's own fragments are checked first, then each child's manager is searched in
     * turn; returns null when nothing matches anywhere.
     */
    private fun FragmentManager.find(what: (Fragment) -> Boolean): Fragment? =
        fragments.firstOrNull(what) ?: fragments.firstNotNullOfOrNull { it.childFragmentManager.find(what) }

    /**
     * Only a resumed page with its daily record loaded counts, so waiting on it waits for the
     * day's data, not just for the fragment.
     */
    private fun dayPage(menu: MenuActivity): PlanFragment2? =
        menu.supportFragmentManager.find { it is PlanFragment2 && it.isResumed && it.dailyRecord != null } as PlanFragment2?

    /**
     * A launch link's openView goes through HomeViewModel.openView to the day page, which opens its quick record with the
     * day; its smart test answered (each question's first option) scores the day, stored with the day.
     */
    @Test
    fun aLaunchLinksQuickRecordScoresTheDayThePageShows() {
        val launch = Intent(ApplicationProvider.getApplicationContext(), MenuActivity::class.java).putExtra("openView", "quickRecord")
        val menu = mainScreen(launch)
        await("the day page shows today") { dayPage(menu) != null }
        val page = dayPage(menu)!!
        // The page's own record must hold exactly the seeded quick item across all its meals.
        assertEquals(listOf("Arroz con pollo"), page.dailyRecord!!.mealProgress.meals.flatMap { it.fetchMealItems() }.map { it.name })
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns from the shadow's queue, so it is
        // captured here and later calls see only newer starts.
        await("the quick record") { started = shadowOf(menu).nextStartedActivity; started != null }
        assertEquals(QuickRecordDayActivity::class.java.name, started!!.component!!.className)
        // Robolectric records started intents without launching them, so the quick record activity
        // is built from the captured intent.
        val quick = Robolectric.buildActivity(QuickRecordDayActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The quick record's view model must hold the same day id the page shows, proving the page
        // passed its day along.
        assertEquals(page.dailyRecord!!.dailyRecordID, ViewModelProvider(quick)[QuickRecordViewModel::class.java].dailyRecord.value!!.dailyRecordID)

        val host = quick.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment_quickRecordDay_refactor) as NavHostFragment
        fun screen() = host.childFragmentManager.primaryNavigationFragment
        // The rating screen counts as ready only once its smart-test button has a click listener
        // attached.
        await("the rating") { (screen() as? RateDayFragment)?.view != null && (screen() as RateDayFragment).binding.btnSmartTest.hasOnClickListeners() }
        (screen() as RateDayFragment).binding.btnSmartTest.performClick()
        // Walks the question screens until the loading screen appears; any other screen type is
        // passed over while waiting for the next one.
        var shown: Fragment? = screen()
        while (shown !is AtomLoadingFragment) {
            await("the next screen") { screen() !== shown && screen()?.view != null }
            shown = screen()
            when (shown) {
                is QuickRecordQuestionFragment -> {
                    // distinctBy keeps the first option of each parent group, so each question
                    // gets its first option clicked once.
                    shown.optionViews.distinctBy { it.parent }.forEach { it.performClick() }
                    shown.continueButton!!.performClick()
                }
                is QuestionFivePhysicalFragment -> shown.requireView().findViewById<View>(R.id.optionQuestionFiveOne)!!.performClick()
            }
        }
        // Reads today's stored record fresh on each call; the cast throws if the repository
        // returns anything but success.
        fun stored() = runBlocking { (component.createDailyRecordRepository2().getDailyRecordByDate(Date()) as Response.Success).data!!.quickRecord }
        await("the day's quick record stored") { stored() != null }
        // Only the amount of food scores (1.0, weight 0.25); the user's activity level (1) leaves the physical activity
        // out, so the other weights are scaled up by 1 / 0.9.
        assertEquals(0.25 / 0.9, stored()!!.score, 0.001)
        // The plan's day follows the stored quick record, then a later write to the day (a glass of water); the
        // quick record is not started again.
        val day = page.plannerViewModel.dailyRecordLive
        await("the plan's day holds the quick record") { day.value?.quickRecord != null }
        assertNull(shadowOf(menu).nextStartedActivity)
        // The water write goes straight through the repository, not the UI, to check that the
        // plan's live day follows storage writes.
        runBlocking {
            val repository = component.createDailyRecordRepository2()
            repository.saveDailyRecord((repository.getDailyRecordByDate(Date()) as Response.Success).data!!.apply {
                waterProgress = WaterProgress(totalNumberOfContainers = 8, consumedNumberOfContainers = 4)
            })
        }
        await("the plan's day holds the glass") { day.value?.waterProgress?.consumedNumberOfContainers == 4 }
        assertNull(shadowOf(menu).nextStartedActivity)
    }

    /**
     * Returns the first semantics node in the dialog's window that matches; requireDialog throws
     * if the fragment has no dialog.
     */
    private fun DialogFragment.node(what: (SemanticsNode) -> Boolean): SemanticsNode? = semanticsNodes(requireDialog().window!!.decorView).firstOrNull(what)

    /**
     * Waits for a node with exactly this text, invokes the click action of it or its nearest
     * clicking ancestor, then runs the main-looper work the click queues.
     */
    private fun DialogFragment.tap(text: String) {
        await("\"$text\" on ${javaClass.simpleName}") { node { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true } != null }
        // The clickable node is the text's own or its parent's (a button's label).
        var n = node { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        // The !! on n fails the test if no ancestor has a click action.
        while (n!!.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The day page's survey (shown on the plan's fifth visit: the tab counts this one): a low score's feedback is sent as the user wrote it. */
    @Test
    fun aLowScoreOnTheDaysSurveySendsTheUsersFeedback() {
        // commit writes synchronously, so the stored count of 4 is in place before the main screen
        // reads it.
        AppPreferences(ApplicationProvider.getApplicationContext()).preferences.edit().putInt("countTimesInPrincipalFragment", 4).commit()
        val menu = mainScreen()
        await("the survey") { (menu.supportFragmentManager.find { it is NpsDialogFragment } as DialogFragment?)?.dialog?.isShowing == true }
        val survey = menu.supportFragmentManager.find { it is NpsDialogFragment } as DialogFragment
        // Tapping score 3 and then OK should lead to the feedback sheet, as the await below
        // requires.
        survey.tap("3")
        survey.tap("OK")
        await("the feedback sheet") { (menu.supportFragmentManager.find { it is FeedbackBottomSheet } as DialogFragment?)?.dialog?.isShowing == true }
        val sheet = menu.supportFragmentManager.find { it is FeedbackBottomSheet } as DialogFragment
        await("the feedback field") { sheet.node { it.config.getOrNull(SemanticsActions.SetText) != null } != null }
        // The first node with a set-text action is the feedback field; invoking it types the text
        // the way a keyboard entry would.
        sheet.node { it.config.getOrNull(SemanticsActions.SetText) != null }!!.config[SemanticsActions.SetText].action!!(AnnotatedString("Más recetas vegetarianas"))
        shadowOf(Looper.getMainLooper()).idle()
        sheet.tap("Send")
        await("the feedback document") {
            // Each poll runs a fresh query of the Feedback collection until a document's
            // description matches the typed text exactly.
            val docs = runBlocking { FirebaseFirestore.getInstance().collection("Feedback").get().await() }.documents
            docs.any { it.getString("description") == "Más recetas vegetarianas" }
        }
    }
}
