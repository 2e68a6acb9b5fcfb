/*
 * Bounds one widget streak recalculation in time by running streakRecalcAction under a coroutine
 * timeout and passing every argument through unchanged.
 */
package streak.widget

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import com.dalrivo.technologies.Draleto.refactor.ui.widgets.streak.StreaksLoggedWidgetProvider
import kotlinx.coroutines.withTimeout
import app.data.preferences.AppPreferences

suspend fun recalcWithTimeout(
    provider: StreaksLoggedWidgetProvider,
    pendingResult: BroadcastReceiver.PendingResult,
    streakRepository: AppPreferences,
    widgetIds: IntArray,
    context: Context,
    appWidgetManager: AppWidgetManager
) {
    // The whole recalculation must finish within 8 seconds
    withTimeout(8_000L) {
        // On timeout this call is cancelled at a suspension point, and its finally block still
        // calls pendingResult.finish().
        streakRecalcAction(
            provider,
            pendingResult,
            streakRepository,
            widgetIds,
            context,
            appWidgetManager
        )
    }
}
