/*
 * Fetches a food through the favorites repository's data source, passing both keys in order.
 */
package app.database

class FetchFoodCoroutine(val viewModel: DatabaseViewModel, val primaryKey: String, val secondaryKey: String) {
    suspend fun fetch(): Any = viewModel.favoritesRepository.dataSource.fetchFood(primaryKey, secondaryKey)
}
