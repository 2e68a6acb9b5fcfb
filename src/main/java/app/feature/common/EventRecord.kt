package app.feature.common

/**
 * DraletoDatabase.eventRecord() builds AppComponent's eventDao.
 */
typealias EventRecord = dao.EventDao
