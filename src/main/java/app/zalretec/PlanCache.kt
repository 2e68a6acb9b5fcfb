package app.zalretec

/**
 * The local store DailyRecordSyncRepository writes the exercise rows through: the ProgressRepository
 * AppComponent.createRuleRepository builds over the database's DAOs.
 */
typealias PlanCache = local.ProgressRepository
