package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import android.content.Context
import java.io.Serializable
import notifications.NotificationState

/**
 * A member of a team as the team screens show it: the member document of the team ("members"
 * under the team's document), keyed by the member's user id.
 */
data class Member(
    val id: String,
    val name: String,
    val country: String,
    var pictureURL: String?,
    val isAdmin: Boolean
) : Serializable {

    /**
     * The name to show. A member without a name is told apart by the first characters of the
     * user id (the screens put "Member-" before it).
     */
    fun fetchName(context: Context): String = name.ifEmpty { id.take(UNNAMED_ID_LENGTH).uppercase() }

    /**
     * The member's notification choices in the team (chat messages, inactive members); null until
     * read or changed, which counts as everything enabled. Not kept when the member is copied.
     */
    @Transient
    var notificationsPreferences: MemberNotificationPreferences? = null

    /** Turns the team chat's notifications on or off for this member, and so whether chat pushes are shown. */
    fun toggleChatNotifications(enabled: Boolean) {
        val preferences = notificationsPreferences ?: MemberNotificationPreferences(id).also { notificationsPreferences = it }
        preferences.isChatNotificationEnabled = enabled
        NotificationState.notificationsActive.value = enabled
    }

    /** Turns the inactive-member notifications on or off for this member. */
    fun toggleInactiveMemberNotifications(enabled: Boolean) {
        val preferences = notificationsPreferences ?: MemberNotificationPreferences(id).also { notificationsPreferences = it }
        preferences.isInactiveMemberEnabled = enabled
    }

    companion object {
        private const val UNNAMED_ID_LENGTH = 5

        /** A member from the fields of its document; absent fields are empty (not admin). */
        fun fromFields(id: String, fields: Map<String, Any?>): Member = Member(
            id = id,
            name = fields["name"]?.toString() ?: "",
            country = fields["country"]?.toString() ?: "",
            pictureURL = fields["pictureURL"]?.toString(),
            isAdmin = fields["isAdmin"] as? Boolean ?: false
        ).also {
            // The member's notification choices, as the notification settings store them in its document.
            @Suppress("UNCHECKED_CAST")
            it.notificationsPreferences = MemberNotificationPreferences.hashMapToMemberNotificationPreferences(id, HashMap(fields.filterValues { v -> v != null } as Map<String, Any>))
        }
    }
}
