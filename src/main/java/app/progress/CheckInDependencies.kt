package app.progress

import javax.inject.Inject

/*
 * Dependencies the check-in view model (CheckInViewModel) is built with that no file of the tree
 * defines. The view model only keeps most of them, which hold nothing but their injectable
 * constructor; those whose members the check-in's blocks call hold what those members need.
 */

/** Where the check-in reads the user's daily records from. */
class WeightSyncUseCase @Inject constructor(val dailyRecordsRepository: app.sync.DailyRecordRepository2)

class DataMapper @Inject constructor()

class CheckInConstants @Inject constructor()

/** Saves the user the check-in changed. */
class FetchDataUseCase @Inject constructor(private val users: app.sync.UserRepository) {
    suspend fun saveUser(user: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User) = users.saveUser(user)
}

class DatabaseFragmentFactory @Inject constructor()

class EmojiConfig @Inject constructor()

class UserSyncRepository @Inject constructor()

/** Removes a weigh-in's photos from the backend's storage (the weight is kept without them). */
class ProgressCache @Inject constructor(private val images: app.progress.di.WeightImagesUseCase) {
    suspend fun execute(weight: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight) = images.deleteImages(weight)
}

class ProgressQueryUseCase @Inject constructor()

class ProgressSyncUseCase @Inject constructor()

/** Takes a weight the user typed in (kg) as today's weigh-in. */
class HistoryRepository @Inject constructor(private val weighIn: ProgressTrackerViewModel.UserWeighIn) {
    suspend fun validateWeight(user: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User, weight: Double) =
        weighIn.save(user, weight)
}

class ProgressUseCaseFactory @Inject constructor()

class ProgressReadUseCase @Inject constructor()

class ProgressHistoryUseCase @Inject constructor()

typealias AppEventLogger = app.analytics.AppEventLogger

class AppEventSender @Inject constructor()

class AppEventBuilder @Inject constructor()

class AppEventStore @Inject constructor()

class AppEventConfig @Inject constructor()

class AppEventMapper @Inject constructor()

class CheckInRemoteSource @Inject constructor()

class ProgressStatsUseCase @Inject constructor()

class RemoteConfigProvider @Inject constructor()
