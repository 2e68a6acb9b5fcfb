package dao

import androidx.room.RoomDatabase

/**
 * The NotificationPreferencesModel DAO of DraletoDatabase (DraletoDatabase.notificationPreferencesDao()):
 * the second DAO of the schedule session TypedWrapper(authSession, scheduleDao), which GoalRepository
 * keeps. No compiled code runs a query through it yet, so it holds the database only.
 */
class NotificationPreferencesDao(@JvmField val database: RoomDatabase)
