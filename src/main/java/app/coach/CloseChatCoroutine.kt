/*
 * Marks the chat closed, waits 800 ms, then reports true.
 */
package app.coach

import chatstatus.CoachChatStatus
import kotlinx.coroutines.delay

suspend fun CoachViewModel.closeChat(): Boolean {
    setChatStatus(CoachChatStatus.CLOSED)
    delay(800)
    return true
}
