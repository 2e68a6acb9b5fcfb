/*
 * Holds a member's two notification switches, turns them into a stored model keyed by team and
 * member, and builds them from a loosely typed map. Only the chat switch is read from the map; the
 * inactive-member switch always keeps its default of true.
 */
package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import app.chat.ui.buildMemberKey

import com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.MemberNotificationsPreferencesModel

import java.util.HashMap

class MemberNotificationPreferences(
    var id : String,
    var isChatNotificationEnabled : Boolean = true,
    var isInactiveMemberEnabled : Boolean = true
) {
    /**
     * The model's id is not the raw member id but the key from buildMemberKey(teamId, id), so the
     * same member gets a separate record per team.
     */
    fun toModel(teamId: String) = MemberNotificationsPreferencesModel(
        id = buildMemberKey(teamId, id),
        isChatNotificationEnabled = isChatNotificationEnabled,
        isInactiveMemberEnabled = isInactiveMemberEnabled
    )
    companion object {
        fun hashMapToMemberNotificationPreferences(
            memberId: String,
            notificationPreferenceData: HashMap<String, Any>
        ): MemberNotificationPreferences {
            // An absent key means enabled; a present key whose value is null or not a Boolean
            // makes the cast throw.
            val isChatNotificationEnabled = if (notificationPreferenceData.containsKey("chatNotificationsEnabled")) {
                notificationPreferenceData["chatNotificationsEnabled"] as Boolean
            } else {
                true
            }

            return MemberNotificationPreferences(
                id = memberId,
                isChatNotificationEnabled = isChatNotificationEnabled
            )
        }
    }
}
