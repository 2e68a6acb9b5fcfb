package app.feature.common

/**
 * DraletoDatabase.ruleRecord() builds AppComponent's ruleDao.
 */
typealias RuleRecord = dao.RuleDao
