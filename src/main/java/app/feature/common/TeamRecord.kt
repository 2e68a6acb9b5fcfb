package app.feature.common

/**
 * DraletoDatabase.teamRecord() builds AppComponent's teamDao.
 */
typealias TeamRecord = dao.TeamDao
