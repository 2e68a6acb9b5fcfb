package onboarding

import org.junit.Rule
import testing.AppProcess
import testing.finishSurvey
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlinx.coroutines.runBlocking
import java.util.Date
import androidx.navigation.fragment.NavHostFragment
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The survey's end: from the main screen of a new user through the survey to the meal plan's loading
 * step, which saves the survey as the user and opens the paywall; leaving the paywall opens the main
 * screen on that user's plan, not the onboarding again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class OnboardingEndTest {
    @get:Rule
    val process = AppProcess.Rule()


    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun step() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    @Test
    fun theFinishedSurveyOpensTheMainScreenOnItsUsersPlan() {
        // The loading step saves the survey and opens the paywall; the survey's user is stored.
        val paywallIntent = finishSurvey { assertTrue(it.isFinishing) }
        assertEquals(PayWallActivity::class.java.name, paywallIntent.component?.className)
        val saved = System.currentTimeMillis() + 30_000
        while (FirebaseAuth.getInstance().currentUser == null && System.currentTimeMillis() < saved) { step(); Thread.sleep(10) }
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val document = FirebaseFirestore.getInstance().collection("Usuarios").document(uid)
        while (!document.get().result.contains("diet") && System.currentTimeMillis() < saved) { step(); Thread.sleep(10) }
        assertEquals("Perder Peso", document.get().result.getString("diet.goal"))
        val days = (ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent).createDailyRecordRepository2()
        while ((runBlocking { days.getDailyRecordByDate(Date()) } as? Response.Success)?.data == null && System.currentTimeMillis() < saved) { step(); Thread.sleep(10) }

        // Leaving the paywall opens the main screen, on the plan tab of that user.
        // The paywall draws once it knows the signed-in user (its Compose content reads it as it composes).
        val controller = Robolectric.buildActivity(PayWallActivity::class.java, paywallIntent).create()
        val paywall = controller.get()
        paywall.userState.observeForever {}
        waitFor { paywall.userState.value != null }
        controller.start().resume().visible()
        idle()
        paywall.onBackPressedDispatcher.onBackPressed()
        idle()
        val next = shadowOf(paywall).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, next.component?.className)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, next).setup().get()
        val host = menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val plan = host.childFragmentManager.primaryNavigationFragment as PlanFragment
        // Reading mUserViewModel while the user is still loading starts the splash (its getter's own
        // redirect), so the wait reads the shared user LiveData it stands on.
        waitFor { plan.mMenuSharedViewModels.userLiveData.value != null }
        assertNull(shadowOf(menu).nextStartedActivity)
        assertEquals(uid, plan.mUserViewModel!!.userID)
        assertEquals("Perder Peso", plan.mUserViewModel!!.diet.goal)
    }
}
