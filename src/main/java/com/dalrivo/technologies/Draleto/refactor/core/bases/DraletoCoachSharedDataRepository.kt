/*
 * Holds coach state shared between screens: the selected daily record, the last opened regular
 * item and a growing list of chat-message snapshots tagged by source. Writers go through the
 * setter and update methods, while readers observe the read-only StateFlow views. A snapshot from
 * the central source records its chat id. A later snapshot from another source with that same id
 * publishes the id on requireLoadChatAgain.
 */
package com.dalrivo.technologies.Draleto.refactor.core.bases

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import chat.ChatMessage
import chat.ChatSource

class DraletoCoachSharedDataRepository {
    private val _dailyrecordSelected = MutableStateFlow<DailyRecord?>(null)
    val dailyrecordSelected: StateFlow<DailyRecord?>
        get() = _dailyrecordSelected
    var regularItemOpened: RegularItem? = null

    private val _chatMessagesBackup = MutableStateFlow<List<ChatMessageBackup>?>(null)
    val chatMessagesBackup: StateFlow<List<ChatMessageBackup>?>
        get() = _chatMessagesBackup
    private val _requireLoadChatAgain = MutableStateFlow<Long?>(null)
    val requireLoadChatAgain: StateFlow<Long?>
        get() = _requireLoadChatAgain
    var lastDraletoCoachIdMain: Long? = null

    fun setDailyRecordSelected(dailyRecord: DailyRecord?) {
        _dailyrecordSelected.value = dailyRecord
    }

    fun setRequireLoadChatAgain(chatId: Long?) {
        _requireLoadChatAgain.value = chatId
    }

    /**
     * Each call appends a snapshot and never replaces one, so several snapshots for the same chat
     * and source can coexist.
     */
    fun updatesChatMessages(messages: List<ChatMessage>, chatId: Long?, source: String) {
        val backups = chatMessagesBackup.value?.toMutableList() ?: ArrayList()
        val newMessagesBackup = ChatMessageBackup(
            message = messages,
            chatId = chatId,
            source = source
        )
        backups.add(newMessagesBackup)
        _chatMessagesBackup.value = backups.toList()
        if (source == ChatSource.CENTRAL.value) {
            lastDraletoCoachIdMain = chatId
        } else {
            // If both chatId and the remembered id are null, the comparison is true and null is
            // written to requireLoadChatAgain.
            if (chatId == lastDraletoCoachIdMain) {
                setRequireLoadChatAgain(chatId)
            }
        }
    }

    /**
     * Removes every snapshot with this source. When nothing was stored, an empty list is published
     * instead of keeping null.
     */
    fun clearChatMessages(source: String) {
        val backups = chatMessagesBackup.value?.toMutableList() ?: ArrayList()
        backups.removeIf { message -> message.source == source }
        _chatMessagesBackup.value = backups
    }

}
