package app.progress.di

import app.sync.BackendFacade

/**
 * The synchronization repository the weight flow is built with (WeightProgressManager's
 * synchronizationRepository): the backend the progress data is synced with. The weight flow itself
 * syncs through [SyncService].
 */
class CollectorContinuation(val backend: BackendFacade)
