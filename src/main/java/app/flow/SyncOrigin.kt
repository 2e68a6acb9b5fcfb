package app.flow

/** Where a sync of the signed-in user's data was started from (OnboardingSyncManager.start). */
enum class SyncOrigin {
    ONBOARDING,
}
