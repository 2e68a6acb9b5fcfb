/*
 * Checks the launcher's routing for a user already stored on the device when the subscription is
 * forced to expired. The test saves a user through the local data source and sets the
 * forced-expiry preference. It then starts SplashActivity with no intent and pumps the main looper
 * for up to 30 s until an activity is started. The started intent must be the paywall with both
 * the expired-subscription and from-splash extras set.
 */
package start

import org.junit.Rule
import testing.AppProcess
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.data.preferences.AppPreferences
import app.di.AppComponent
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

/** The launcher's start checks for a stored user (CallbackDispatcher kind 0). */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class LaunchRoutingTest {
    @get:Rule
    val process = AppProcess.Rule()


    @Test
    fun aForcedExpiryOpensTheExpiredSubscriptionFromTheLauncher() {
        val app = ApplicationProvider.getApplicationContext<DraletoApplication>()
        val component = app.generatedComponent() as AppComponent
        val diet = Diet(Date(), true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null)
        // Saved locally, so the launcher finds a stored user and does not treat the device as new.
        component.createUserLocalDataSource().saveUser(
            User("u-expired", "Ana", "ana@example.org", Date(0), 165, "F", "PE", "", false, false, Date(), "ES", "ES", diet,
                preferences = Preferences.preferencesDummy.copy(uid = "u-expired")),
        )
        // Set before the launcher is built, so the flag is already in place when the launcher
        // reads it.
        AppPreferences(app).setForceSubscriptionExpiredAndCancel(true)

        // No intent is passed, so this is a plain launch with no link to route.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 30_000
        // Each pass runs queued main-thread work, then sleeps briefly so work on other threads can
        // post its answer.
        while (shadowOf(splash).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(PayWallActivity::class.java.name, next.component?.className)
        // Both extras default to false when read, so each assertion passes only if the launcher
        // set that extra to true.
        assertTrue(next.getBooleanExtra("SHOW_SUBSCRIPTION_EXPIRED", false))
        assertTrue(next.getBooleanExtra("IS_FROM_SPLASH", false))
    }
}
