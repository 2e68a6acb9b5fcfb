package dao

/**
 * The weight history DAO the fasting, goal and calendar repositories wrap: the WeightModel DAO,
 * DraletoDatabase.weightRecord().
 */
typealias WeightDao2 = app.feature.common.WeightDao
