package dao

/**
 * The DAO of the schedule session (TypedWrapper(authSession, scheduleDao) keeps it as its
 * notification preferences DAO): DraletoDatabase.notificationPreferencesDao().
 */
typealias ScheduleDao = NotificationPreferencesDao
