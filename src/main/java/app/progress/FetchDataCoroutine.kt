package app.progress

/**
 * Returns whatever foodRepository.execute() returns; no dispatcher switch here.
 */
private suspend fun MainViewModel.fetchData() = foodRepository.execute()
