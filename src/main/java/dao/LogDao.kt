package dao

/**
 * The DAO behind AppComponent's logDao provider: ServiceProvider case 16 hands out
 * DraletoDatabase.goalDao().
 */
typealias LogDao = GoalDao
