package dao

/**
 * The DAO of the plan session (TypedWrapper(planDao, authSession), the preferences-first layout):
 * the PreferencesModel DAO, DraletoDatabase.preferencesDao().
 */
typealias PlanDao = PreferencesDao
