/*
 * Loads a daily record's bookmarked regular items off the main thread and puts them into the view
 * model's selected list. On failure it only logs.
 */
package app.meal.suggestions

import android.util.Log
import androidx.compose.runtime.toMutableStateList
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RegularItemBookmark
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RechangeViewModel.fetchBookmarks(record: DailyRecord) {
    // fetchMeal runs on the IO dispatcher, and the branches below then resume on the caller's
    // context.
    when (val result = withContext(Dispatchers.IO) { this@fetchBookmarks.fetchMeal(record) }) {
        is Response.Success<*> -> {
            Log.d("BOOKMARK_RECHANGES", "Fetch SUCCESS")
            // The whole list is replaced by a new state list, which holds the result's items.
            selectedRegularItems.value = (result.data as Collection<RegularItemBookmark>).toMutableStateList()
        }
        is Response.Error -> {
            // On error, selectedRegularItems keeps its previous contents.
            Log.e("BOOKMARK_RECHANGES", "Fetch ERROR", result.failure)
        }
    }
}
