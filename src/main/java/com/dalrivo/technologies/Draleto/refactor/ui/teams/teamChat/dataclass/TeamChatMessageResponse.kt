/*
 * Carries a team chat message flow together with the user it belongs to, kept through code
 * shrinking.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.teams.teamChat.dataclass

import androidx.annotation.Keep

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

import kotlinx.coroutines.flow.Flow as j_2

@Keep
data class TeamChatMessageResponse(
    val flowTeamChatMessage : j_2<*>,
    val user: User
)
