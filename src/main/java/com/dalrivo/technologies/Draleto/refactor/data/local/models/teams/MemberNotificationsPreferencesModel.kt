package com.dalrivo.technologies.Draleto.refactor.data.local.models.teams

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The stored form of MemberNotificationPreferences: one row of the
 * MemberNotificationsPreferencesModel table per team and member (id from buildMemberKey).
 */
@Keep
data class MemberNotificationsPreferencesModel(
    val id: String,
    val isChatNotificationEnabled: Boolean,
    val isInactiveMemberEnabled: Boolean
) : Serializable
