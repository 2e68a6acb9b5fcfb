/*
 * Opens the notificationSettings route in ProfilePlanActivity and waits for
 * NotificationsFragment's data binding. It then turns the water switch on and clicks save directly
 * on the bound views. Finally it polls the locally stored user until its water reminder preference
 * reads enabled.
 */
package settings

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.ui.activities.ProfilePlanActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.notifications.NotificationsFragment
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import settings.SettingsScreens.waitFor
import testing.AppProcess
import testing.component
import testing.signInWithToday

/** The plan's NOTIFICATION_SETTINGS open view: the water reminders switched on and saved are stored on the user (Room). */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class NotificationSettingsTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun theWaterRemindersSwitchedOnAreStored() {
        signInWithToday("settings-notifications")
        val intent = Intent(ApplicationProvider.getApplicationContext(), ProfilePlanActivity::class.java).putExtra("openView", "notificationSettings")
        val activity = Robolectric.buildActivity(ProfilePlanActivity::class.java, intent).setup().get()
        // The fragment is looked up again on each call and is null until NotificationsFragment is
        // on top of the nav host.
        fun sheet() = (activity.supportFragmentManager.findFragmentById(2131364885) as NavHostFragment)
            .childFragmentManager.fragments.lastOrNull() as? NotificationsFragment
        waitFor("the reminders sheet") { sheet()?.dataBinder != null }
        // The switch's checked state is set on the view itself, and performClick on save then runs
        // its click listener.
        sheet()!!.dataBinder!!.waterSwitch.isChecked = true
        sheet()!!.dataBinder!!.saveButton.performClick()
        // No assertion follows, so the wait on the stored, enabled water reminders is the test's
        // check.
        waitFor("the stored water reminders") {
            component.createUserLocalDataSource().loadUser()?.preferences?.notificationPreferences?.waterNotificationPreferences?.isEnabled == true
        }
    }
}
