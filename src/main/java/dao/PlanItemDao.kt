package dao

/**
 * The DAO behind AppComponent's planItemDao provider: ServiceProvider case 0 hands out
 * DraletoDatabase.weightDao(), the WeightModel DAO (WeightDaoImpl runs its queries).
 */
typealias PlanItemDao = app.feature.common.WeightDao
