/*
 * Creates an account through the sign-up view model, signs out, and stores a user document for
 * that uid in Firestore. It then drives the log-in activity's e-mail and password fragments and
 * checks that it starts MenuActivity. Today's daily record is saved through the app component's
 * repository before the main screen is built from the captured intent. The test then polls until
 * the plan fragment's days pager has an adapter, and checks that no further activity was started.
 * Last, it checks that the view models hold the user's e-mail and today's record id, and that
 * exactly one pager page has content, for that id.
 */
package plan

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.onboarding2.PasswordViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginActivity
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginEmailFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginPasswordFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.DailyRecordData
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * A signed-in user's plan: an account made at sign-up whose document holds the user (as the
 * onboarding stores it) logs in through the log-in screens; the main screen then opens on the plan
 * tab with that user's plan (today's day in the days pager), not on the onboarding.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class SignedInPlanTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * Runs the tasks queued on the main looper, so work the screens post after each step takes
     * effect before the next step reads them.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theLoggedInUsersPlanOpensOnThePlanTab() {
        val email = "eva.plan@example.org"
        val signUp = PasswordViewModel()
        signUp.createAccount(email, "secret-42")
        // createAccount completes asynchronously, so the looper is spun until its state is set,
        // which is when currentUser can be read on the next line. The loop has no bound: it
        // returns only once state is non-null.
        while (signUp.state.value == null) idle()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // Signing out keeps the account but ends the session, so the log-in screens below must
        // sign it in again.
        FirebaseAuth.getInstance().signOut()
        val today = Date()
        val user = User(
            uid, "Eva", email, Date(0), 170, "F", "PE", "", false, false, today, "ES", "ES",
            Diet(today, true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
            preferences = Preferences.preferencesDummy.copy(uid = uid),
        )
        // SetOptions.merge writes the user's fields onto the document without dropping fields
        // already there. The returned task is not awaited, so the write runs on while the log-in
        // screens are driven.
        FirebaseFirestore.getInstance().collection("Usuarios").document(uid).set(user, SetOptions.merge())

        // The log-in screens: e-mail step, password step, continue.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        idle()
        // Moves the log-in activity to its password log-in flow; the idle after it lets the nav
        // host make the e-mail fragment its primary navigation fragment.
        login.goToPasswordLogin("")
        idle()
        // The nav host's primary navigation fragment is whichever destination is current. It is
        // cast to the e-mail fragment below, and to the password fragment only after the next idle
        // has let the navigation happen.
        val host = login.supportFragmentManager.findFragmentById(R.id.loginNavHost) as NavHostFragment
        (host.childFragmentManager.primaryNavigationFragment as LoginEmailFragment).binding.apply {
            emailInput.setText(email)
            btnContinue.performClick()
        }
        idle()
        (host.childFragmentManager.primaryNavigationFragment as LoginPasswordFragment).binding.apply {
            edtPassword.setText("secret-42")
            btnContinue.performClick()
        }
        var next = shadowOf(login).nextStartedActivity
        // Signing in is asynchronous, so this polls up to 100 times, 20 ms apart, idling the
        // looper each time: about two seconds at most. If no activity starts in that time, next
        // stays null.
        for (i in 0 until 100) { if (next != null) break; Thread.sleep(20); idle(); next = shadowOf(login).nextStartedActivity }
        assertEquals(MenuActivity::class.java.name, next.component?.className)

        val component = ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent
        // The record id is derived from today's date and the uid, so the assertions below can
        // match it against what the view model and the pager load.
        val dayId = DailyRecordModel.generateDailyRecordIDModel(today, uid)
        // Today's day, which the log-in (EmailSignIn, left out) generates when the user has none.
        runBlocking {
            // The record is stored before MenuActivity is built, so the plan tab can find today's
            // record when it loads.
            component.createDailyRecordRepository2().saveDailyRecord(DailyRecord(
                dailyRecordID = dayId, registrationDate = today,
                mealProgress = MealProgress(1800.0, 90.0, 200.0, 60.0, null, null, null, null, null, null, 0.0, false, emptyList()),
                waterProgress = WaterProgress(totalNumberOfContainers = 8, consumedNumberOfContainers = 0),
            ))
        }

        // The main screen opens on the plan tab, which loads and shows the user's plan.
        val menu = Robolectric.buildActivity(MenuActivity::class.java, next).setup().get()
        val menuHost = menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val plan = menuHost.childFragmentManager.primaryNavigationFragment as PlanFragment
        // Polls up to 200 times, 20 ms apart, until the days pager has an adapter. The loop does
        // not fail on its own; the assertions after it do.
        for (i in 0 until 200) { if (plan.binding?.daysPager?.adapter != null) break; Thread.sleep(20); idle() }
        // A null intent means the main screen did not send the user on to another activity, such
        // as the onboarding.
        assertNull(shadowOf(menu).nextStartedActivity)
        assertEquals(email, plan.mUserViewModel?.email)
        assertEquals(dayId, plan.getPlanViewModel().dailyRecordLive.value?.dailyRecordID)
        // Of all the pager's pages, exactly one must have loaded content, or single throws; the
        // next line requires that page to be today's.
        val page = plan.dailyRecordAdapter!!.items!!.map { it as DailyRecordData }.single { it.dailyRecordContent != null }
        assertEquals(dayId, page.dailyRecordID)
    }
}
