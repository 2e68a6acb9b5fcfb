package app.coach

import app.meals.ui.ChatStatus
import kotlinx.coroutines.delay

suspend fun CoachViewModel.closeChat(): Boolean {
    chatStatus.value = ChatStatus.CLOSED
    // Suspends for 800 ms after marking the chat closed, then always returns true.
    delay(800)
    return true
}
