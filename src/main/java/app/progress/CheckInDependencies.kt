package app.progress

import javax.inject.Inject

/*
 * Dependencies the check-in view model (CheckInViewModel) is built with that no file of the tree
 * defines. The view model only keeps them; no code calls a member of theirs yet, so each holds
 * nothing but its injectable constructor.
 */

class WeightSyncUseCase @Inject constructor()

class DataMapper @Inject constructor()

class CheckInConstants @Inject constructor()

class FetchDataUseCase @Inject constructor()

class DatabaseFragmentFactory @Inject constructor()

class EmojiConfig @Inject constructor()

class UserSyncRepository @Inject constructor()

class ProgressCache @Inject constructor()

class ProgressQueryUseCase @Inject constructor()

class ProgressSyncUseCase @Inject constructor()

class HistoryRepository @Inject constructor()

class ProgressUseCaseFactory @Inject constructor()

class ProgressReadUseCase @Inject constructor()

class ProgressHistoryUseCase @Inject constructor()

class AppEventLogger @Inject constructor()

class AppEventSender @Inject constructor()

class AppEventBuilder @Inject constructor()

class AppEventStore @Inject constructor()

class AppEventConfig @Inject constructor()

class AppEventMapper @Inject constructor()

class ZalreTecSource @Inject constructor()

class CheckInRemoteSource @Inject constructor()

class ProgressStatsUseCase @Inject constructor()

class RemoteConfigProvider @Inject constructor()
