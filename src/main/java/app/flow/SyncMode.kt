package app.flow

/** Where a sync was started from, as the Google sign-in's family-plan step names it (OnboardingSyncManager.sync). */
typealias SyncMode = SyncOrigin
