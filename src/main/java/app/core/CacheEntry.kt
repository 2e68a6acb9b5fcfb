package app.core

/**
 * The stored day records a sync step reads and writes (app.sync.DailyRecordsCoroutine's data
 * source): local.DailyRecordRepository, the repository DailyRecordSyncRepository keeps as its
 * dailyRecordDao.
 */
typealias CacheEntry = local.DailyRecordRepository
