/*
 * Fetches synonyms and posts them asynchronously to the view model's favorite results.
 */
package app.database

class RefreshSynonymsCoroutine(
    val viewModel: DatabaseViewModel
) {
    suspend operator fun invoke() {
            val favoritesSynonyms = viewModel.synonymRepository.fetchSynonyms()
            viewModel.favoriteResults.postValue(favoritesSynonyms)
        }
}
