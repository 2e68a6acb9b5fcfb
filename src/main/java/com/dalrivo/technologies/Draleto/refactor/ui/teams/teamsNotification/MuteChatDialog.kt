package com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsNotification

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.pushnotification.sheet.HomeViewModel
import com.dalrivo.technologies.Draleto.R
import teams.TeamViewModel

/**
 * Asks whether to mute the team chat (the notification settings' mute row). Muting turns the
 * member's chat notifications off, as the chat switch does: on the shown team and in the member's
 * document.
 */
class MuteChatDialog : DialogFragment() {
    private val teamViewModel by activityViewModels<TeamViewModel>()
    private val userViewModel by activityViewModels<HomeViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.team_mute_chat_title)
            .setMessage(R.string.team_mute_chat_message)
            .setPositiveButton(R.string.team_mute_chat) { _, _ -> muteChat() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    private fun muteChat() {
        val team = teamViewModel.currentTeam.value ?: return
        val userId = userViewModel.messageState.value!!.userID
        team.fetchMemberByID(userId)?.toggleChatNotifications(false)
        teamViewModel.teamID?.let { teamViewModel.toggleChatNotifications(it, userId, false) }
        teamViewModel.currentTeam.value = team
    }
}
