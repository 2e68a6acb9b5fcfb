package app.sync

import javax.inject.Inject

/**
 * A data source the daily-record creator (app.dailyrecord.DailyRecordCreator) is built with; the
 * creator keeps it but calls no member of it, so it holds nothing but its injectable constructor.
 */
class AppDataRepository @Inject constructor()
