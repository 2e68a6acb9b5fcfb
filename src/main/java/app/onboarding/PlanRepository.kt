package app.onboarding

import app.sync.UserRepository

/**
 * The plan's settings as the exercise view model reads them: the app's preferences through the
 * user repository ([preferencesRepository].preferences), where the exercise search history is kept.
 */
class PlanRepository(val preferencesRepository: UserRepository)
