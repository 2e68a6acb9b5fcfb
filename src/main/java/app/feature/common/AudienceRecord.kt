package app.feature.common

/**
 * DraletoDatabase.audienceRecord() builds AppComponent's audienceDao.
 */
typealias AudienceRecord = dao.AudienceDao
