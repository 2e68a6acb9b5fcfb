package app.feature.common

/**
 * DraletoDatabase.sessionRecord() builds the MedalModel DAO (AppComponent's sessionDao).
 */
typealias SessionRecord = dao.MedalDao
