package app.dailyrecord.template

import app.sync.DailyRecordSyncRepository

/** The holder registerMealDates sends the meals' days through: the daily record sync repository. */
class DailyRecordSource(@JvmField val syncRepository: DailyRecordSyncRepository)
