package app.progress

/**
 * Returns whatever foodRepository.execute() returns; no dispatcher switch here.
 */
private suspend fun CheckInViewModel.fetchData() = foodRepository.execute()

/**
 * The user's body measures as a flow of one list (ProgressLiveDataBuilder combines it with the
 * weights' flow).
 */
class FetchDataCoroutine(private val viewModel: CheckInViewModel) {
    suspend fun invoke(): kotlinx.coroutines.flow.Flow<List<com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable>> =
        kotlinx.coroutines.flow.flowOf(viewModel.fetchData())
}
