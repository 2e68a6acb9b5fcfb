/*
 * Applies the current preference state to the fragment, waits 200 ms, then reads and applies it
 * again, so a change made during the wait is also picked up.
 */
package app.ui.actions2

import androidx.fragment.app.Fragment
import app.data.preferences.AppPreferences
import kotlinx.coroutines.delay

internal suspend fun refreshStateCoroutine(
    fragment: Fragment,
    state: AppPreferences
) {
    ShareHelper.applyState(fragment, state.currentState())
    delay(200L)
    ShareHelper.applyState(fragment, state.currentState())
}
