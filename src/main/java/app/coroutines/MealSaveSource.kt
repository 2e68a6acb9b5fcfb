package app.coroutines

import app.sync.DailyRecordSyncRepository

/**
 * The holder RegistrationDateSync syncs a record's day through: the daily record sync
 * repository. (RecipesModule hands one on; its other members are not written here.)
 */
class MealSaveSource(@JvmField val dailyRecordSyncRepository: DailyRecordSyncRepository)
