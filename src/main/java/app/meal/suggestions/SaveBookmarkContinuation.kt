/*
 * Saves a bookmark through the repository. On success it writes the returned Firestore id back
 * onto the bookmark, then refreshes the daily record's bookmarks in a new coroutine. Recipe
 * bookmarks are also appended to selectedRegularItems by copying its list and assigning the copy,
 * so observers of that state receive a new value. A failed save is only logged.
 */
package app.meal.suggestions

import android.util.Log

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RecipesBookmark
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RegularItemBookmark
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.SimpleFoodsBookmark

import app.common.LogUtils
import kotlinx.coroutines.launch

internal suspend fun RechangeViewModel.saveBookmark(it: RegularItemBookmark,dailyRecord: DailyRecord) {
    regularItemRepository.save(it).run {

        when(this){
            is Response.Success -> {
                LogUtils.log(
                    "Saved SUCCESS ",data.firestoreId,"BOOKMARK_RECHANGES"
                )

                // Bookmark subtypes other than these two get no id write-back and are not added to
                // the selection.
                when(it){
                    is SimpleFoodsBookmark-> {
                        // If the response carries no firestoreId, the bookmark keeps its existing
                        // id.
                        data.firestoreId?.let { foodId ->
                            it.uniqueId = foodId
                        }
                    }
                    is RecipesBookmark ->{
                        data.firestoreId?.let { foodId ->
                            it.recipe.firestoreId = foodId
                        }
                        val selectedRegularItems = selectedRegularItems
                        val currentList: SnapshotStateList<RegularItemBookmark> =
                            selectedRegularItems.value.toMutableStateList()
                        currentList.add(it)
                        selectedRegularItems.value = currentList
                    }
                }

                // Launched in viewModelScope rather than called inline, so saveBookmark returns
                // without waiting for the refetch to finish.
                viewModelScope.launch {
                    fetchRegularMealBookmarks(dailyRecord)
                }

            }
            is Response.Error ->{
                Log.e(
                    "BOOKMARK_RECHANGES","Saved ERROR",this.failure
                )
            }

        }
    }
}
