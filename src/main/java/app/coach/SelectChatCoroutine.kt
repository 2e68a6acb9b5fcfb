/*
 * Logs a coachChangeChat analytics event, switches uiState to the chosen chat, then runs closeChat
 * alongside loading that chat's messages.
 */
package app.coach

import android.os.Bundle
import android.util.Log
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.Chat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoachViewModel.selectChat(scope: CoroutineScope, selectedChat: Chat) {
        val mealEventLogger = analytics
        val sourceCloneRecipe = source
        // Read before the switch, so the event carries the previous chat's id.
        val chatID = uiState.value.chatId
        // Any failure building or sending the event is printed and does not stop the switch.
        try {
            val event = Bundle()
            if (sourceCloneRecipe != null) {
                event.putString("source", sourceCloneRecipe)
            }
            if (chatID != null) {
                event.putInt("chatID", chatID.toInt())
            }
            Log.d("LogEvent", " ======= logging coachChangeChat $event  ==========")
            mealEventLogger.firebaseAnalytics.logEvent("coachChangeChat", event)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        while (true) {
            val current = uiState.value
            val new = current.copy(
                isChatSelected = true,
                chatId = selectedChat.id,
                messagesCursor = null,
                isSending = false
            )
            if (uiState.compareAndSet(current, new)) break
        }
        // If the chat is absent from errorState's list, the function returns after the switch
        // without loading messages.
        val chats = (errorState.value)?.chats?.firstOrNull { it.id == selectedChat.id } ?: return
        val job = scope.async {
            closeChat()
        }
        loadChatMessages(chats.id)
        job.await()
    }
