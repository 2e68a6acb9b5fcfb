/*
 * Calls CoachUiState.prepare twice with the same context, suspending 100 ms between the two calls.
 */
package app.analytics.flags

import android.content.Context
import kotlinx.coroutines.delay

suspend fun startupDelay(context: Context) {

    CoachUiState.prepare(context = context)

    delay(100)

    CoachUiState.prepare(context = context)


}
