package app.databasetab

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import app.food.viewmodel.FoodViewModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState

/*
 * The food detail's footer parts (app.calendar.week.ComposeContent's foodDetailBottomContent): its
 * calorie header and quantity row are the food sheet's own sections.
 */

/** The footer's header: the food sheet's calorie header (HeaderSection). */
@Composable
fun FoodDetailHeader(foodViewModel: FoodViewModel, uiState: FoodUiState, user: User?) = HeaderSection(foodViewModel, uiState, user)

/** The footer's quantity row: the food sheet's (QuantitySection). */
@Composable
fun FoodQuantityContent(uiState: FoodUiState, foodViewModel: FoodViewModel) = QuantitySection(foodViewModel, uiState, null)

/**
 * The footer's measured height goes to the view model ([FoodViewModel.updateFooterHeight]), which
 * feeds it back as the sheet's list padding and keyboard lift, as the food sheet's footer does.
 * [showQuantityPanel] and [kind] are the decompiled lambda's: kind 1 is the footer.
 */
class HeaderPositionCallback(
    private val density: Density,
    private val foodViewModel: FoodViewModel,
    showQuantityPanel: Boolean,
    kind: Int,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        foodViewModel.updateFooterHeight(with(density) { coordinates.size.height.toDp() }, coordinates.size.height)
    }
}

/** The action of [kind] on the food ([FoodUiStateCallbackAction]; 6 opens the food comparison), as a click handler. */
fun FoodStateAction(uiState: FoodUiState, kind: Int): () -> Unit = { FoodUiStateCallbackAction(uiState, kind).invoke() }
