package app.progress

import app.diet.ZalreTecHistory
import app.time.TimeProvider
import events.trackEvent
import local.ProgressRepository
import time.TimeUtils
import ui.DailyRecordUseCase

// The clock the check-in's checkpoints are stamped with, under the names the progress screens reach
// it by (each source is the app's one clock, time.TimeUtils / app.time.TimeProvider).

/** The clock, as the photo screen reads it through the check-in's daily record use case. */
val DailyRecordUseCase.source: TimeUtils
    get() = TimeUtils

/** The clock, as the photo sharing reads it through the check-in's progress tables. */
val ProgressRepository.source: TimeUtils
    get() = TimeUtils

/** The clock, as the random-photos comparison reads it through the body measure history. */
val ZalreTecHistory.store: TimeProvider
    get() = TimeProvider

/** Records the checkpoint [name] of the check-in at [time] (an analytics event, events.trackEvent). */
fun CheckInViewModel.logCheckpoint(time: Long, name: String) = trackEvent(time, name)

/**
 * Saves [weight] (locally, as saveWeight does with `remotely` off: no file writes weights to the
 * backend), as the check-in's weight save calls it. [goalWeight] (0.0 unless given) is not stored:
 * no repository the check-in reaches keeps the goal weight.
 */
suspend fun app.progress.di.WeightHistoryRepository.save(
    weight: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight,
    goalWeight: Double
) = saveWeight(weight, false)
