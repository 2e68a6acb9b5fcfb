package notifications

import org.junit.Rule
import testing.AppProcess
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.services.Noti
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reminders.ReminderAlarms
import java.util.Date

/** A reminder alarm, as the reminder settings set it, posted by Noti on the reminders channel the app made at start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class ReminderTest {
    @get:Rule
    val process = AppProcess.Rule()


    @Test
    fun aReminderAlarmIsPostedOnTheChannelMadeAtStart() {
        val app = ApplicationProvider.getApplicationContext<DraletoApplication>()
        ReminderAlarms.setRepeating(app, 3, ReminderAlarms.nextDaily(Date()), AlarmManager.INTERVAL_DAY, "Lunch", "Time for lunch")
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm!!
        // The system hands the alarm's broadcast to the receiver.
        Noti().onReceive(app, shadowOf(alarm.operation).savedIntent)

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Lunch", posted.extras.getString("android.title"))
        val channel = manager.getNotificationChannel(posted.channelId)!!
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
    }
}
