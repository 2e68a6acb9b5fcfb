package app.zalretec

/**
 * The local data source DailyRecordSyncRepository keeps in its repetitive-meal slot: the store
 * AppComponent.createPlanItemRepository builds over the planItemDao (the WeightModel DAO) and the
 * auth session.
 */
typealias WeightRepository = local.PlanItemRepository
