package app.databasetab

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.database.DatabaseViewModel
import app.food.viewmodel.FoodViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState
import androidx.compose.foundation.lazy.LazyListState

// Written from ComposeContentLambda (app/animation2), the only caller of these compiled-form composables; nothing
// in the tree builds the kinds that call them, and no caller shows what they draw: they draw nothing (reading).
// FoodDetailSheetKt.kt's own class holds the name; the caller imports this object under it.
object FoodDetailSheetForms {
    /** The food's detail (kind 5). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun FoodDetailContent(
        modifier: Modifier, listState: LazyListState, viewModel: FoodViewModel, state: FoodUiState,
        databaseViewModel: DatabaseViewModel, composer: Composer, changed: Int,
    ) {
    }
}
