package app.feature.common

/**
 * DraletoDatabase.goalRecord() builds AppComponent's goalDao.
 */
typealias GoalRecord = dao.GoalDao
