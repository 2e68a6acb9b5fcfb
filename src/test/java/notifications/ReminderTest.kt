/*
 * Checks local reminders from the alarm to the notification under Robolectric: alarms are set
 * through the app's reminder code, read back from the shadow AlarmManager, and their saved
 * broadcast intents delivered to the Noti receiver. The first test checks the posted title and
 * that its channel, already made, has high importance; the second schedules two meal reminders,
 * delivers each through the app and expects one notification; the third swipes away the streak
 * service's notification and waits for the service to stop itself.
 */
package notifications

import org.junit.Rule
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.view.StreakAlertLiveService
import org.robolectric.Robolectric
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
import android.os.Looper
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.MealNotificationModel
import reminders.MealReminderScheduler
import testing.await
import testing.component
import utils.FitiaUtils
import testing.signInWithToday

/** A reminder alarm, as the reminder settings set it, posted by Noti on the reminders channel the app made at start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class ReminderTest {
    @get:Rule
    val process = AppProcess.Rule()


    @Test
    fun aReminderAlarmIsPostedOnTheChannelMadeAtStart() {
        val app = ApplicationProvider.getApplicationContext<DraletoApplication>()
        // The id is WATER_BASE plus 9; the first trigger is the next daily time from now,
        // repeating every day.
        ReminderAlarms.setRepeating(app, ReminderAlarms.WATER_BASE + 9, ReminderAlarms.nextDaily(Date()), AlarmManager.INTERVAL_DAY, "Water", "Time for a glass")
        // The earliest alarm set; !! fails the test if none was set.
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm!!
        // The system hands the alarm's broadcast to the receiver.
        Noti().onReceive(app, shadowOf(alarm.operation).savedIntent)

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Water", posted.extras.getString("android.title"))
        // The channel is looked up by the id on the notification and the test makes none itself,
        // so !! fails unless the app made it earlier.
        val channel = manager.getNotificationChannel(posted.channelId)!!
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
    }

    /** The breakfast and lunch reminders the meal settings set, delivered by the system: only breakfast, with nothing logged, is posted. */
    @Test
    fun aMealsReminderIsPostedOnlyWhileNothingOfThatMealIsLogged() {
        val app = ApplicationProvider.getApplicationContext<DraletoApplication>()
        // withMeal stores a day with a meal logged, so one of the two meals below already has a
        // log.
        signInWithToday("meal-reminder", withMeal = true)
        // Lunch is scheduled before breakfast; the loop below delivers whatever alarms were
        // scheduled, in the shadow's order.
        MealReminderScheduler(app).schedule(MealNotificationModel("LUNCH", Date(), true))
        MealReminderScheduler(app).schedule(MealNotificationModel("BREAKFAST", Date(), true))
        for (alarm in shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms) {
            val broadcast = shadowOf(alarm.operation).savedIntent
            // Sent through the app, so the receiver runs as the system would run it, not called
            // directly as in the first test.
            app.sendBroadcast(broadcast)
            shadowOf(Looper.getMainLooper()).idle()
            // The receiver is looked up after delivery; single() fails unless exactly one Noti is
            // registered.
            val noti = shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<Noti>().single()
            // The receiver finishes its result later; waiting for its pending result's future
            // keeps the next alarm from being sent while this one is still handled.
            await("the reminder is handled") { shadowOf(shadowOf(noti).originalPendingResult).future.isDone }
        }
        // Across both alarms exactly one notification may have been posted.
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals(app.getString(R.string.reminder_missing_logs), posted.extras.getString("android.text"))
        // The content intent's request code must be 1.
        assertEquals(1, shadowOf(posted.contentIntent).requestCode)
    }

    /** The streak's live notification swiped away by the user stops its service. */
    @Test
    fun theStreakNotificationDismissedStopsItsService() {
        val app = ApplicationProvider.getApplicationContext<DraletoApplication>()
        signInWithToday("streak-dismissed")
        // create() runs before the fields below are set; apply assigns them on the built service.
        val service = Robolectric.buildService(StreakAlertLiveService::class.java).create().get().apply {
            // What the app's component holds for the service's injected fields.
            repository = component.createDailyRecordRepository2()
            userSession = component.createRecipeRepository()
            draletoUtilsRefactor = component.dataStore.get() as FitiaUtils
        }
        // The service's live notification, which must be the only one posted.
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        // Sending the delete intent is what the system does when the user swipes the notification
        // away.
        posted.deleteIntent.send()
        // isStoppedBySelf turns true once the service calls stopSelf.
        await("the service stopped") { shadowOf(service).isStoppedBySelf }
    }
}
