package dao

import androidx.room.RoomDatabase
import app.user.repository.TypedWrapper
import com.dalrivo.technologies.Draleto.refactor.data.local.DraletoDatabase
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.NotificationPreferencesModel

/**
 * The NotificationPreferencesModel DAO of DraletoDatabase (DraletoDatabase.notificationPreferencesDao()):
 * the second DAO of the schedule session TypedWrapper(authSession, scheduleDao), which GoalRepository
 * keeps. Its queries are the session readers of TypedWrapper (the row of the signed-in user).
 */
class NotificationPreferencesDao(@JvmField val database: RoomDatabase) {

    private fun session(): TypedWrapper {
        val db = database as DraletoDatabase
        return TypedWrapper(TypedWrapper(db.userSession(), MedalDao(db)), this)
    }

    /** The signed-in user's row (SELECT ... WHERE userID = ?), or null when there is none. */
    fun getNotificationPreferences(): NotificationPreferencesModel? = session().loadNotificationPreferences()

    fun updateNotificationPreferences(model: NotificationPreferencesModel) = session().updateNotificationPreferences(model)
}
