/*
 * After a 300 ms pause, copies the view model's search query into the search box without
 * triggering the fragment's text watcher.
 */
package app.database

import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment
import kotlinx.coroutines.delay

class DelayedSearchTextCoroutine(
    val fragment: DatabaseFragment
) {
    suspend operator fun invoke() {
            delay(300)
            // Throws if the view binding was cleared during the delay.
            val binding = fragment.binding!!
            binding.searchInput.apply {
                val text = fragment.searchViewModel.searchQuery.value
                val searchTextWatcher = fragment.searchTextWatcher
                // Detaching first keeps setText from reaching the watcher, which is reattached
                // right after.
                searchTextWatcher?.let {
                    binding.searchInput.removeTextChangedListener(searchTextWatcher)
                }
                binding.searchInput.setText(text)
                searchTextWatcher?.let {
                    binding.searchInput.addTextChangedListener(searchTextWatcher)
                }
            }
        }
}
