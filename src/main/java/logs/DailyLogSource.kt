package logs

import app.sync.GoalRepository

/**
 * The daily-log source of the notification receiver: the goal repository whose records the
 * reminders are about.
 */
class DailyLogSource(@JvmField val goalRepository: GoalRepository)
