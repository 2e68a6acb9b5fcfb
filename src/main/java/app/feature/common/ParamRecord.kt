package app.feature.common

/**
 * DraletoDatabase.paramRecord() builds AppComponent's paramDao.
 */
typealias ParamRecord = dao.ParamDao
