/*
 * Routes one callback from the dialog by type: a search started from a menu choice, or a row
 * deleted from the search history. Both branches work through the fragment's shared view model.
 * The deletion branch also uses the fragment's history adapter and changes both the shown list and
 * the stored history at the same index.
 */
package app.exercises

import androidx.lifecycle.lifecycleScope
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.ExerciseSearchMenu
import kotlinx.coroutines.launch

/**
 * Handles callbacks of [ExerciseDialogFragment]: type 0 starts a search for the chosen
 * [ExerciseSearchMenu], any other type removes the search-history entry at the given position.
 */
internal class SearchMenuActionHandler(
    private val fragment: ExerciseDialogFragment,
    private val type: Int
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (type) {
            // The chosen menu becomes the muscular-groups filter of a search with an empty query
            // and empty modality and equipment menus.
            0 -> (value as ExerciseSearchMenu).apply {
                fragment.searchEnabled = false
                duration = 30.0
                fragment.lifecycleScope.launch {
                    fragment.run {
                        searchBox.clearText()
                        viewModel.searchExercises(
                            user,
                            currentLanguagePreference,
                            query = "",
                            this@apply,
                            ExerciseSearchMenu(),
                            ExerciseSearchMenu()
                        )
                    }
                }
            }

            else -> fragment.run {
                (value as Int).run position@{
                    mSearchViewHistoryAdapter.dataSource.removeAt(this).also {
                        mSearchViewHistoryAdapter.notifyItemRemoved(this)
                    }
                    // Reloads the stored history and removes the same position. This relies on it
                    // having the adapter's order. saveSearchHistory then drops blanks and
                    // duplicates of the first entry before rewriting the stored string.
                    viewModel.getSearchHistory().run {
                        removeAt(this@position)
                        viewModel.saveSearchHistory(this)
                    }
                }
            }

        }
    }
}
