package app.progress

/**
 * Returns whatever foodRepository.execute() returns; no dispatcher switch here.
 */
private suspend fun CheckInViewModel.fetchData() = foodRepository.execute()
