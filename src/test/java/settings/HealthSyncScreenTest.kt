/*
 * Marks Health Connect as integrated in AppPreferences, then starts ProfilePlanActivity with
 * openView healthSyncSettings. That route launches HealthConnectActivity for a result, and the
 * test builds the activity from that intent. Turning the switch off must start Health Connect's
 * settings action. The back arrow must then finish the activity and leave the preference reading
 * as not integrated.
 */
package settings

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.health.connect.client.HealthConnectClient
import androidx.test.core.app.ApplicationProvider
import app.data.preferences.AppPreferences
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.ui.activities.ProfilePlanActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect.HealthConnectActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import settings.SettingsScreens.waitFor
import testing.AppProcess
import testing.semanticsNodes
import testing.signInWithToday

/**
 * The health sync screen (HealthSyncScreen, in Health Connect's screen) as the settings' health sync route
 * opens it. Alone in its class: a test that builds HealthConnectActivity keeps a later settings route of the
 * same JVM from reaching its screen (SettingsRoutesTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class HealthSyncScreenTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /** Health Connect's switch turned off opens Health Connect's settings; the back arrow stores the integration as off and closes. */
    @Test
    fun theHealthSyncScreenTurnsTheHealthConnectIntegrationOff() {
        signInWithToday("settings-health-sync")
        // Storing the integration as on makes the screen's switch start in the On state, which the
        // wait below checks for.
        AppPreferences(ApplicationProvider.getApplicationContext()).setHealthConnectIntegrated(true)
        val launch = Intent(ApplicationProvider.getApplicationContext(), ProfilePlanActivity::class.java).putExtra("openView", "healthSyncSettings")
        val settings = Robolectric.buildActivity(ProfilePlanActivity::class.java, launch).setup().get()
        // The wait only peeks, so the for-result intent is still queued for the next line.
        waitFor("Health Connect") { shadowOf(settings).peekNextStartedActivityForResult() != null }
        val health = Robolectric.buildActivity(HealthConnectActivity::class.java, shadowOf(settings).nextStartedActivityForResult.intent).setup().get()
        // The semantics tree is read again on each call, because it changes as the screen reacts.
        fun nodes() = semanticsNodes(health.window.decorView)
        waitFor("the Health Connect switch on") { nodes().any { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On } }
        // The first node with any toggle state is taken to be the switch, and its OnClick turns it
        // off.
        nodes().first { it.config.contains(SemanticsProperties.ToggleableState) }.config[SemanticsActions.OnClick].action!!.invoke()
        // Each poll takes the next for-result start off the queue and compares its action with
        // Health Connect's settings action.
        waitFor("Health Connect's settings") { shadowOf(health).nextStartedActivityForResult?.intent?.action == HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS }
        // The back arrow is found by its content description, which is exactly "back".
        nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("back") }.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("the screen closed") { health.isFinishing }
        // A fresh AppPreferences reads the stored flag after the back arrow's handling.
        assertFalse(AppPreferences(health).isHealthConnectIntegrated())
    }
}
