package app.usersync

import app.sync.UserRepository

/**
 * The user sync the onboarding's start route runs last (OnboardingRouter's syncService): the
 * signed-in account's document is stored in Room again (UserRepository.syncUser), so the user the
 * start saved is read back as the server holds it.
 */
class DarkThemeInitializer(private val userRepository: UserRepository) {

    /** Nothing when no one is signed in. */
    suspend fun sync() {
        val uid = userRepository.userId.takeIf { it.isNotEmpty() } ?: return
        userRepository.syncUser(uid)
    }
}
