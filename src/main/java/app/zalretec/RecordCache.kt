package app.zalretec

/**
 * The daily records of the signed-in user in Room (DailyRecordSyncRepository and DailyRecordRepository2
 * read and write them through it): the store AppComponent.createFoodRepository builds over the
 * daily-record DAO and the auth session.
 */
typealias RecordCache = local.DailyRecordRepository
