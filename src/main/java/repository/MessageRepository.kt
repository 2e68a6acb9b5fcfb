package repository

import app.data.preferences.AppPreferences
import app.sync.CompositeHelper
import app.user.repository.TypedWrapper

/**
 * Small values kept per user on this device, in the app's shared preferences: the team the user
 * is in, when the team chat was last read, and the in-app messages already shown. Every key is
 * scoped to the stored user ([authSession]), so another account on the same device starts clean.
 */
class MessageRepository(
    private val preferences: AppPreferences,
    private val authSession: TypedWrapper
) : CompositeHelper(preferences) {

    private val userId: String
        get() = authSession.getUser()?.id ?: ""

    private fun key(name: String) = "${name}_$userId"

    /** The id of the user's team, or null when the user is in no team. */
    var teamId: String?
        get() = preferences.prefs.getString(key(KEY_TEAM_ID), null)
        set(value) {
            preferences.prefs.edit().apply {
                if (value == null) remove(key(KEY_TEAM_ID)) else putString(key(KEY_TEAM_ID), value)
            }.apply()
        }

    /** When the user last opened the team chat (milliseconds), 0 when never. */
    var lastReadTeamChat: Long
        get() = preferences.prefs.getLong(key(KEY_LAST_READ_CHAT), 0L)
        set(value) {
            preferences.prefs.edit().putLong(key(KEY_LAST_READ_CHAT), value).apply()
        }

    /** Records [time] (milliseconds) as the user's last visit of the team chat. */
    fun saveLastChatVisit(time: Long) {
        lastReadTeamChat = time
    }

    /** Whether the in-app message with this id was already shown to the user. */
    fun isMessageShown(messageId: String): Boolean =
        preferences.prefs.getStringSet(key(KEY_SHOWN_MESSAGES), emptySet())?.contains(messageId) == true

    /** Remembers that the in-app message with this id was shown. */
    fun markMessageShown(messageId: String) {
        val shown = preferences.prefs.getStringSet(key(KEY_SHOWN_MESSAGES), emptySet()).orEmpty() + messageId
        preferences.prefs.edit().putStringSet(key(KEY_SHOWN_MESSAGES), shown).apply()
    }

    /** Forgets every value of the stored user (sign-out). */
    fun clear() {
        preferences.prefs.edit()
            .remove(key(KEY_TEAM_ID))
            .remove(key(KEY_LAST_READ_CHAT))
            .remove(key(KEY_SHOWN_MESSAGES))
            .apply()
    }

    companion object {
        const val KEY_TEAM_ID = "teamID"
        const val KEY_LAST_READ_CHAT = "lastReadTeamChat"
        const val KEY_SHOWN_MESSAGES = "shownInAppMessages"
    }
}
