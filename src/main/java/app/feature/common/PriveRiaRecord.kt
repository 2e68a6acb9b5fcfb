package app.feature.common

/**
 * DraletoDatabase.priveRiaRecord() builds AppComponent's chatDao.
 */
typealias PriveRiaRecord = dao.ChatDao
