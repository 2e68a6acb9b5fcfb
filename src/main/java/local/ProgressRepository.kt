package local

import app.feature.common.WeightDao
import dao.DailyRecordDao
import dao.GoalDao
import dao.LogDao
import dao.RuleDao
import dao.UserDao

/**
 * The tables the progress screens read in Room: rules, goals, logs, weights, daily records and the
 * user row. AppComponent.createRuleRepository passes the DAOs straight from the database.
 */
class ProgressRepository(
    @JvmField val ruleDao: RuleDao,
    @JvmField val goalDao: GoalDao,
    @JvmField val logDao: LogDao,
    @JvmField val weightDao: WeightDao,
    @JvmField val dailyRecordDao: DailyRecordDao,
    @JvmField val userDao: UserDao
)
