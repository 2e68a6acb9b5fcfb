package rechange

import androidx.lifecycle.ViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RegularItemBookmark
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The bookmarks of the rechange (replacement) pages: whether recipes or foods are shown
 * ([isRecipeMode]), the saved bookmarks ([bookmarks]) and the last change of them
 * ([bookmarkEvent]), which the food and recipe pages check themselves against (DispatchCollector
 * kinds 12 and 13) and consume.
 */
class RechangeBookmarksViewModel : ViewModel() {
    val isRecipeMode = MutableStateFlow<Boolean?>(null)
    val bookmarks = MutableStateFlow<List<RegularItemBookmark>>(emptyList())
    val bookmarkEvent = MutableStateFlow<List<RegularItemBookmark>?>(null)
}
