package dao

/**
 * The DAO behind AppComponent's trackingDao provider: DraletoDatabase.progressSyncDao().
 */
typealias TrackingDao = ProgressSyncDao
