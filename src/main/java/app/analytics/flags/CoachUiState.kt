package app.analytics.flags

import android.content.Context
import app.meals.ui.StartupDelayCoroutine

/**
 * The haptic tick that [startupDelay] gives twice, 100 ms apart (written from that caller, session
 * 17): [prepare] is one short vibration, the one the coach gives when a message is sent
 * (app.meals.ui.StartupDelayCoroutine). A reading: nothing else names it.
 */
object CoachUiState {
    suspend fun prepare(context: Context) = StartupDelayCoroutine(context)
}
