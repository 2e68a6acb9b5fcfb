/*
 * Opens the day page for a user whose stored preferences carry default water preferences, then
 * opens the water sheet through the shared view model. It switches the reminders on and presses
 * back. It then reads the alarms set on the alarm manager and keeps those whose request code, less
 * ReminderAlarms.WATER_BASE, falls in 0..23. It expects one alarm every two hours from 9 to 21.
 * Last, it waits until the stored user has water notifications enabled.
 */
package plan

import android.app.AlarmManager
import android.content.Context
import app.water.WaterReminderFragment
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterPreferences
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reminders.ReminderAlarms
import testing.AppProcess

/** The open view "waterSettings": the water reminders switched on in the water sheet set their daily alarms. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class WaterRemindersTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private val day = SignedInDayPage()

    @Test
    fun theWaterRemindersSwitchedOnSetTheirAlarms() {
        // The user's water reminders: off, every 2 hours from 09:00 to 21:00.
        day.open(premium = false) { user ->
            user.preferences = user.preferences!!.copy(waterPreferences = WaterPreferences())
            // Saving the user with the new water preferences before MenuActivity is built lets the
            // sheet load them when it opens.
            day.component.createUserLocalDataSource().saveUser(user)
        }
        day.menu.menuSharedViewModel.openView("waterSettings")
        fun sheet() = day.find { it is WaterReminderFragment && it.isResumed } as WaterReminderFragment?
        day.await("the water sheet") { sheet()?.waterPreferences != null }
        val binding = sheet()!!.binding
        // The sheet attaches its listeners half a second after it is drawn.
        day.await("the sheet's listeners") { binding.appCompatTextView5.hasOnClickListeners() }
        // The click switches the reminders from their stored off state to on, which the next line
        // checks.
        binding.progressView.performClick()
        assertTrue(binding.progressView.isChecked)
        // Back closes the sheet, which saves its reminders.
        day.menu.onBackPressedDispatcher.onBackPressed()
        val alarms = shadowOf(DraletoApplication.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // Subtracting WATER_BASE from a water alarm's request code gives its hour, so an alarm for
        // 9 has the code WATER_BASE + 9. Codes of other alarms fall outside 0..23 and are dropped.
        fun waterHours() = alarms.scheduledAlarms.map { shadowOf(it.operation).requestCode - ReminderAlarms.WATER_BASE }
            .filter { it in 0..23 }.sorted()
        // The alarms are set only after back has closed the sheet, so this waits for the first one
        // before checking the full list.
        day.await("the water alarms") { waterHours().isNotEmpty() }
        assertEquals(listOf(9, 11, 13, 15, 17, 19, 21), waterHours())
        day.await("the reminders stored") {
            day.component.createUserLocalDataSource().loadUser()?.preferences?.notificationPreferences?.waterNotificationPreferences?.isEnabled == true
        }
    }
}
