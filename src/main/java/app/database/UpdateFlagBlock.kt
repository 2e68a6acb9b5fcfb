/*
 * Forwards a key and its enabled state to the view model's binding flag update.
 */
package app.database

class UpdateFlagBlock(
    private val viewModel: DatabaseViewModel,
    private val enabled: Boolean,
    private val key: String
) {
    suspend fun invoke() {
        viewModel.binding.updateFlag(key, enabled)
    }
}
