package app.feature.common

/**
 * DraletoDatabase.weightRecord() builds the WeightModel DAO (AppComponent's weightDao and weightDao2).
 */
typealias WeightRecord = WeightDao
