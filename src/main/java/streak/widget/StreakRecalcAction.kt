/*
 * Recomputes the streak count shown on home-screen widgets and redraws each widget. It fetches the
 * user through provider.userRepository and runs calculateStreak on the Default dispatcher only
 * when that fetch returned a non-null user without throwing. It then switches to Main and, for
 * each widget ID, picks a StreakWidgetStatus, stores it in provider.state and pushes a matching
 * RemoteViews layout whose tap opens SplashActivity with a status-specific boolean extra. The
 * streak values travel from the calculation callback to the drawing loop through local variables.
 * Whatever happens, the finally block finishes pendingResult, so this function takes over
 * finishing the broadcast.
 */
package streak.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.RemoteViews
import clock.currentTime
import com.google.android.gms.internal.mlkit_common.a_2
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.widgets.streak.StreaksLoggedWidgetProvider
import app.util.dates.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.preferences.AppPreferences
import java.util.Calendar
import java.util.Date

/**
 * Exceptions thrown inside are logged and not rethrown, so a failure leaves the widgets that were
 * already updated as they are and still finishes the broadcast.
 */
suspend fun streakRecalcAction(
    provider: StreaksLoggedWidgetProvider,
    pendingResult: BroadcastReceiver.PendingResult,
    streakRepository: AppPreferences,
    widgetIds: IntArray,
    context: Context,
    appWidgetManager: AppWidgetManager
) {
    val TAG = provider.tag
    try {
        // These defaults stand when the streak is not calculated: 0 logged days together with -1
        // last days always leads to MOTIVATE_NEW_STREAK, because the recovery branch needs
        // lastEachDays > 0.
        var loggedDays = 0
        var lastEachDays = -1
        // Set to false only when fetchUser throws, which selects the error log below and the "0"
        // text in the empty layout.
        var isState = true
        var isCurrentPlan = false

        // A result that is not a User throws ClassCastException inside this inner try, so it is
        // handled like a failed fetch.
        val user = try {
            provider.userRepository.fetchUser() as User?
        } catch (e: Exception) {
            Log.e(TAG, "Exception fetching user", e)
            isState = false
            null
        }

        // Three outcomes: a fetched user triggers the calculation, a null user only logs a
        // warning, and a fetch error only logs an error; in the last two cases the defaults above
        // are drawn.
        if (isState && user != null) {
            withContext(Dispatchers.Default) {
                // The callback writes straight into the outer variables; if calculateStreak never
                // invokes it, the defaults remain.
                calculateStreak(streakRepository) { lastDays, currentPlan, days ->
                    lastEachDays = lastDays
                    isCurrentPlan = currentPlan
                    loggedDays = days
                }
            }
            Log.d(TAG, "Calculated loggedDays: $loggedDays")
        } else if (user == null && isState) {
            Log.w(TAG, "User was null, cannot calculate streak.")
        } else {
            Log.e(TAG, "Cannot calculate streak due to fetch errors.")
        }

        // RemoteViews are built and pushed on the Main dispatcher, after the calculation has
        // completed.
        withContext(Dispatchers.Main) {
            for (appWidgetId in widgetIds) {
                Log.d(TAG, "Preparing update for widget ID: $appWidgetId")
                // Only the hour field is changed, so minutes and seconds keep their values from
                // creation time; at 16:20 this gives today 15:20 and 21:20, the first already past
                // and the second not yet.
                val increasedStreakTime = Calendar.getInstance()
                increasedStreakTime.set(Calendar.HOUR_OF_DAY, 15)
                val finishStreakLaterTime = Calendar.getInstance()
                finishStreakLaterTime.set(Calendar.HOUR_OF_DAY, 21)

                // Branch order matters because the conditions overlap. Example with loggedDays 4
                // and isCurrentPlan true: at 22:10 both time checks hold and FINAL wins because it
                // comes first, at 16:00 only the 15-hour check holds so the result is MEAN, and at
                // 10:00 it is NORMAL. With isCurrentPlan false, every positive count gives NORMAL
                // at any time.
                provider.state = when {
                    // No logs yet, but a previous streak can still be recovered today
                    loggedDays == 0 && lastEachDays > 0 && run {
                        val startOfDay = a_2.c()
                        val endOfDay = AppUtils.endOfDay(Date()).time
                        val now = currentTime()
                        now in startOfDay..endOfDay
                    }
                        -> StreakWidgetStatus.MOTIVATE_STREAK_RECOVERY

                    loggedDays == 0 -> StreakWidgetStatus.MOTIVATE_NEW_STREAK

                    loggedDays > 0 && finishStreakLaterTime.timeInMillis <= currentTime() && isCurrentPlan
                        -> StreakWidgetStatus.MOTIVATE_NOT_COMPLETE_FINAL

                    loggedDays > 0 && increasedStreakTime.timeInMillis <= currentTime() && isCurrentPlan
                        -> StreakWidgetStatus.MOTIVATE_NOT_COMPLETE_MEAN

                    loggedDays > 0 -> StreakWidgetStatus.MOTIVATE_NORMAL

                    else -> StreakWidgetStatus.MOTIVATE_NORMAL
                }

                // provider.state is overwritten once per widget, so after the loop it holds the
                // status of the last widget ID.
                Log.d(TAG, "widgetState: ${provider.state}")

                when (provider.state) {
                    StreakWidgetStatus.MOTIVATE_NEW_STREAK -> {
                        // Empty layout: the first-log label is shown, and the whole widget acts as
                        // a tap target.
                        val view = RemoteViews(context.packageName, R.layout.streaks_empty_widget)
                        val intent = Intent(context, SplashActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                            putExtra("STREAK_EMPTY", true)
                        }
                        // The request code is the widget ID. FLAG_UPDATE_CURRENT
                        // replaces the extras of a matching PendingIntent, and FLAG_IMMUTABLE
                        // stops the receiving side from changing the intent.
                        val pendingIntent = PendingIntent.getActivity(
                            context,
                            appWidgetId,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                        // Falls back to "0" when fetchUser threw.
                        val textUpdate = if (!isState) "0" else loggedDays.toString()
                        view.setTextViewText(R.id.button_widget_streak_empty, provider.wrapperContext.getString(R.string.do_tu_first_log))
                        view.setTextViewText(R.id.txt_widget_streak_chain, textUpdate)
                        // The root container and the button both fire the same PendingIntent.
                        view.setOnClickPendingIntent(R.id.root_container_widget_streak_empty, pendingIntent)
                        view.setOnClickPendingIntent(R.id.button_widget_streak_empty, pendingIntent)
                        appWidgetManager.updateAppWidget(appWidgetId, view)
                    }

                    // Normal layout: the count, the streak title, the super-fire icon and the
                    // orange gradient background.
                    StreakWidgetStatus.MOTIVATE_NORMAL -> {
                        val view = RemoteViews(context.packageName, R.layout.streaks_normal_widget)
                        val intent = Intent(context, SplashActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                            putExtra("STREAK_DEFAULT", true)
                        }
                        // The request code is the widget ID here too, so each widget keeps one
                        // activity PendingIntent no matter which status last drew it.
                        val pendingIntent = PendingIntent.getActivity(
                            context,
                            appWidgetId,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                        view.setTextViewText(R.id.txt_count_widget_streak, loggedDays.toString())
                        view.setTextViewText(R.id.txt_label_widget_streak, provider.wrapperContext.getString(R.string.streak_title))
                        view.setOnClickPendingIntent(R.id.button_widget_streak, pendingIntent)
                        view.setImageViewResource(R.id.img_fire_widget_streak, R.drawable.ic_super_fire)
                        view.setInt(R.id.root_container_widget_streak_normal, "setBackgroundResource", R.drawable.shape_gradient_orange)
                        appWidgetManager.updateAppWidget(appWidgetId, view)
                    }

                    // Differs from the normal branch only in the reminder label, the stopped-fire
                    // icon and the STREAK_REMINDER extra, all on the same layout.
                    StreakWidgetStatus.MOTIVATE_NOT_COMPLETE_MEAN -> {
                        val view = RemoteViews(context.packageName, R.layout.streaks_normal_widget)
                        val intent = Intent(context, SplashActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                            putExtra("STREAK_REMINDER", true)
                        }
                        val pendingIntent = PendingIntent.getActivity(
                            context,
                            appWidgetId,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                        view.setTextViewText(R.id.txt_count_widget_streak, loggedDays.toString())
                        view.setTextViewText(R.id.txt_label_widget_streak, provider.wrapperContext.getString(R.string.reminder_missing_logs))
                        view.setImageViewResource(R.id.img_fire_widget_streak, R.drawable.ic_fire_stoped)
                        view.setOnClickPendingIntent(R.id.button_widget_streak, pendingIntent)
                        view.setInt(R.id.root_container_widget_streak_normal, "setBackgroundResource", R.drawable.shape_gradient_orange)
                        appWidgetManager.updateAppWidget(appWidgetId, view)
                    }

                    // Same layout as the reminder case but with the final call-to-action label and
                    // the mixed gradient background.
                    StreakWidgetStatus.MOTIVATE_NOT_COMPLETE_FINAL -> {
                        val view = RemoteViews(context.packageName, R.layout.streaks_normal_widget)
                        val intent = Intent(context, SplashActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                            putExtra("STREAK_LAST_CHANCE", true)
                        }
                        val pendingIntent = PendingIntent.getActivity(
                            context,
                            appWidgetId,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                        view.setTextViewText(R.id.txt_count_widget_streak, loggedDays.toString())
                        view.setTextViewText(R.id.txt_label_widget_streak, provider.wrapperContext.getString(R.string.final_call_to_action))
                        view.setImageViewResource(R.id.img_fire_widget_streak, R.drawable.ic_fire_stoped)
                        view.setOnClickPendingIntent(R.id.button_widget_streak, pendingIntent)
                        view.setInt(R.id.root_container_widget_streak_normal, "setBackgroundResource", R.drawable.shape_gradient_mix)
                        appWidgetManager.updateAppWidget(appWidgetId, view)
                    }

                    // Recovery layout: it shows lastEachDays, the earlier streak, because
                    // loggedDays is 0 whenever this status is chosen.
                    StreakWidgetStatus.MOTIVATE_STREAK_RECOVERY -> {
                        val view = RemoteViews(context.packageName, R.layout.streak_recovery_widget)
                        val intent = Intent(context, SplashActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                            putExtra("STREAK_WDIGET_RECOVER", true)
                        }
                        val pendingIntent = PendingIntent.getActivity(
                            context,
                            appWidgetId,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                        view.setTextViewText(R.id.button_widget_streak_recovery, provider.wrapperContext.getString(R.string.streak_recovery))
                        view.setTextViewText(R.id.txt_count_widget_streak, lastEachDays.toString())
                        view.setOnClickPendingIntent(R.id.button_widget_streak_recovery, pendingIntent)
                        view.setOnClickPendingIntent(R.id.root_container_widget_streak_recovery, pendingIntent)
                        // Three views share one PendingIntent, so a tap on the button, the
                        // container or the freeze image opens the same screen.
                        view.setOnClickPendingIntent(R.id.img_credits_freeze, pendingIntent)
                        appWidgetManager.updateAppWidget(appWidgetId, view)
                    }
                }
            }
        }
    } catch (e: Exception) {
        // The timeout's cancellation is an Exception too, so it is caught and logged here when it
        // strikes inside the try.
        Log.e(TAG, "Unhandled exception in CoroutineScope", e)
    } finally {
        try {
            // Runs on success, failure and cancellation alike, so the broadcast is always
            // released.
            pendingResult.finish()
            Log.d(TAG, "goAsync finished successfully")
        } catch (e: IllegalStateException) {
            // An IllegalStateException from finish() is logged as a warning and not thrown.
            Log.w(TAG, "Broadcast already finished by system", e)
        }
    }
}
