/*
 * Refreshes keywordsFlow with the keywords fetched from keywordsSource.
 */
package app.database

internal suspend fun DatabaseViewModel.loadAndPost() {
    keywordsFlow.value = keywordsSource.getKeywords()
}
