package dao

/**
 * The DAO behind AppComponent's groupDao provider: DraletoDatabase.challengeDao().
 */
typealias GroupDao = ChallengeDao
