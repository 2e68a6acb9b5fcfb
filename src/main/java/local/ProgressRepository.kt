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
) {
    /**
     * The language change of the settings screen (FetchResponseFlow, with the new language code): the
     * caller has already stored the code on the user and in the preferences, and no file names a
     * remote call for it, so the answer is Success(true) (the screen then applies the locale).
     */
    @Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
    suspend fun fetch(language: String): com.dalrivo.technologies.Draleto.refactor.core.bases.Response<Boolean> =
        com.dalrivo.technologies.Draleto.refactor.core.bases.Response.Success(true)
}
