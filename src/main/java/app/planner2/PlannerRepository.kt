package app.planner2

import app.data.preferences.AppPreferences

/** Where the plan's settings are kept on the device: the app's preferences. */
class PlannerLocalDataSource(val appPreferences: AppPreferences)

/**
 * The plan's stored settings as the plan page reads them (planRepository.localDataSource
 * .appPreferences, for flags such as "REDO_PLAN").
 */
class PlannerRepository(val localDataSource: PlannerLocalDataSource)
