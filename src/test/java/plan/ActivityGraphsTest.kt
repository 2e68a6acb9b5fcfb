/*
 * Builds three activities straight from intents carrying the extras their callers put in. Before
 * that, signIn signs a user into FirebaseAuth and stores that user and today's record through the
 * app's component, so the screens find stored data. awaitScreen and await share the same loop:
 * idle the main looper, sleep 20 ms and fail after 10 seconds. awaitScreen returns the
 * NavHostFragment, so each test can inspect its NavController's destinations and back stack after
 * the screen shows.
 */
package plan

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.actions.QuickRecordViewModel
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.QuickRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.MealLimits
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Breakfast
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.MealType
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.pelneTec.PelneTecActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dialog.PelneTecBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.QuestionOneProteinFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.QuickRecordDayActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.RateDayFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.ChangeProviderActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.UpdatePasswordFragment
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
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
import java.util.Date
import testing.AppProcess

/**
 * The screens of QuickRecordDayActivity, PelneTecActivity and ChangeProviderActivity open through their
 * navigation graphs (xml/quick_record_navigation, share_meal_photo_navigation, update_provider_navigation),
 * started with the extras their callers give, for a signed-in user whose day is stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class ActivityGraphsTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * A getter rather than a stored value, so it reads the application at the moment of use
     * instead of when the test object is built.
     */
    private val context get() = ApplicationProvider.getApplicationContext<DraletoApplication>()

    /** Stores the signed-in user and today's record, and returns the record. */
    private fun signIn(): DailyRecord {
        // The generated component is cast to AppComponent to reach the factories of the data
        // source and repositories the user and record are saved through.
        val component = context.generatedComponent() as AppComponent
        // The same uid goes into the record's ID and the stored user, so the screens match today's
        // record to the signed-in user.
        val uid = FirebaseAuth.getInstance().signInWithCustomToken("graphs2").result.user!!.uid
        val today = Date()
        // The record has 1800 kcal with protein, carbs and fat targets of 90, 200 and 60, 3 of 8
        // water containers and no meals.
        val record = DailyRecord(
            dailyRecordID = DailyRecordModel.generateDailyRecordIDModel(today, uid), registrationDate = today,
            mealProgress = MealProgress(1800.0, 90.0, 200.0, 60.0, null, null, null, null, null, null, 0.0, false, emptyList()),
            waterProgress = WaterProgress(totalNumberOfContainers = 8, consumedNumberOfContainers = 3),
        )
        // runBlocking holds the test until both saves return, so no screen is built before the
        // user and record are stored.
        runBlocking {
            component.createUserLocalDataSource().saveUser(User(
                uid, "Ana", "ana@example.org", Date(0), 165, "F", "PE", "", false, true, today, "ES", "ES",
                Diet(today, true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
                preferences = Preferences.preferencesDummy.copy(uid = uid),
            ))
            component.createDailyRecordRepository2().saveDailyRecord(record)
        }
        return record
    }

    /** Idles the main looper until the nav host [hostId] of [activity] shows a [T]. */
    private inline fun <reified T : Fragment> awaitScreen(activity: FragmentActivity, hostId: Int): NavHostFragment {
        // The screens live in the nav host's child fragment manager, not the activity's, so the
        // host is found first by its container id.
        val host = activity.supportFragmentManager.findFragmentById(hostId) as NavHostFragment
        val deadline = System.currentTimeMillis() + 10_000
        // During a navigation the outgoing and incoming fragments can both be listed; taking the
        // last resumed one waits until the new destination has fully started.
        while (host.childFragmentManager.fragments.lastOrNull { it.isResumed } !is T) {
            check(System.currentTimeMillis() < deadline) { "shows ${host.childFragmentManager.fragments}, not ${T::class.simpleName}" }
            // Idling runs the main looper's queued work, and the short sleep gives background
            // threads time to post their results before the next round.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return host
    }

    /** Idles the main looper until [done] holds. */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theRatingOfTheDayOpensTheSmartTest() {
        // As the plan tab's quick record opens it (ScreenObserver): the selected day goes along.
        val record = signIn()
        val intent = Intent(context, QuickRecordDayActivity::class.java).putExtra("ARGS_DATE_SELECTED", record)
        val activity = Robolectric.buildActivity(QuickRecordDayActivity::class.java, intent).setup().get()
        // The quick record graph is expected to show the rating first when started with the
        // selected day.
        val host = awaitScreen<RateDayFragment>(activity, R.id.my_nav_host_fragment_quickRecordDay_refactor)
        val rateDay = host.childFragmentManager.fragments.last() as RateDayFragment
        // The rating's clicks are set once the user is loaded; a free user with the quick record left takes the test.
        await { rateDay.binding.btnSmartTest.hasOnClickListeners() }
        // This click only navigates once a click listener is set, which is why the wait above
        // comes first.
        rateDay.binding.btnSmartTest.performClick()
        awaitScreen<QuestionOneProteinFragment>(activity, R.id.my_nav_host_fragment_quickRecordDay_refactor)
        // The rating stays on the back stack directly beneath the first protein question, so back
        // returns to it.
        assertEquals(R.id.rateDayFragment, host.navController.previousBackStackEntry!!.destination.id)
        // A day that has its quick record opens the rating again with the result.
        ViewModelProvider(activity)[QuickRecordViewModel::class.java].setDailyRecord(record.apply { quickRecord = QuickRecord("Bien", emptyList(), 2.5) })
        awaitScreen<RateDayFragment>(activity, R.id.my_nav_host_fragment_quickRecordDay_refactor)
        // Going back to the rating passes startWithResult as true in its arguments.
        assertTrue(host.navController.currentBackStackEntry!!.arguments!!.getBoolean("startWithResult"))
    }

    @Test
    fun theMealPhotoSheetReturnsTheMealWhenTheShareFails() {
        val record = signIn()
        val meal: Meal = Breakfast(1, record.dailyRecordID, 500.0, 25.0, 60.0, 15.0, Date(), 0.0,
            MealLimits(400.0, 600.0, 20.0, 30.0, 50.0, 70.0, 10.0, 20.0), MealType(0, "Desayuno", 0, 0.25),
            arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf(), null, null,
            "https://example.org/meal.jpg", 0f, 1f, 0f, 0f, null, false, 0)
        // As the plan opens it (PlanFragment2.openPelneTec).
        val intent = Intent(context, PelneTecActivity::class.java)
            .putExtra("ARGS_SELECTED_MEAL", meal).putExtra("ARGS_CURRENT_DAILY_RECORD", record)
        val controller = Robolectric.buildActivity(PelneTecActivity::class.java, intent).setup()
        val activity = controller.get()
        val host = awaitScreen<PelneTecBottomSheet>(activity, R.id.nav_host_fragment_container)
        // A showing dialog means the bottom sheet is actually on screen, not only added to the
        // fragment manager.
        assertTrue((host.childFragmentManager.fragments.last() as PelneTecBottomSheet).dialog!!.isShowing)
        // Setting photoError and then idling runs the activity's reaction on the main thread
        // before the checks below.
        activity.viewModel.photoError.value = true
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        // The activity's shadow records the result code and intent that were passed to setResult.
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The meal is compared by uid, not as the same object, after being read back from the
        // result intent's extras.
        assertEquals(meal.uid, (result.resultIntent.getSerializableExtra("ARGS_SELECTED_MEAL") as Meal).uid)
    }

    @Test
    fun theAccountOpensThePasswordChangeAlone() {
        signIn()
        // As the account screen opens it for a password account (AccountProviderAction).
        val intent = Intent(context, ChangeProviderActivity::class.java).putExtra("ARGS_HOME_SCREEN", "updatePassword")
        val activity = Robolectric.buildActivity(ChangeProviderActivity::class.java, intent).setup().get()
        val host = awaitScreen<UpdatePasswordFragment>(activity, R.id.navHostFragment)
        assertEquals(R.id.updatePassword, host.navController.currentDestination!!.id)
        // The linked account, the graph's start, was popped: back leaves the activity.
        assertNull(host.navController.previousBackStackEntry)
        // Set up once the user is loaded: a confirmation that differs from the new password keeps the button off.
        val screen = host.childFragmentManager.fragments.last() as UpdatePasswordFragment
        with(screen.binding!!) {
            passwordInput.setText("Old12345")
            newPasswordInput.setText("Abcdefg1")
            // The confirmation is typed again on each round, because its watcher is only attached
            // once the user has loaded; "Abcdefg1" and "Abcdefg2" differ in the last character, so
            // the button must stay disabled.
            await { confirmPasswordInput.setText("Abcdefg2"); !updateButton.isEnabled }
        }
        // Signing out leaves the screen set up: it sets itself up on a stored user only.
        FirebaseAuth.getInstance().signOut()
        // Idling delivers the sign-out to anything observing auth before the destination is
        // checked again.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.updatePassword, host.navController.currentDestination!!.id)
    }
}
