/*
 * Fetches the item on the IO dispatcher. On success, it removes every recipe or simple-food
 * bookmark with that id from a copy of selectedRegularItems and assigns the copy back. Errors are
 * only printed.
 */
package app.meal.suggestions

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.state.ComposeUtils

class RemoveBookmarksBlock(private val viewModel: RechangeViewModel, private val itemId: String) {
    suspend operator fun invoke(){
        when (val result = withContext(Dispatchers.IO) { FetchItemBlock(viewModel, itemId)() }){
            is Response.Success -> ComposeUtils.mutableCopy(viewModel.selectedRegularItems.value).apply { removeIf(BookmarkMatcher(itemId)); removeIf(SimpleFoodMatcher(itemId)) }.also { viewModel.selectedRegularItems.value = it }.also { println(result.data as Boolean) }
            is Response.Error -> { println(result.failure.message) }
        }
    }
}
