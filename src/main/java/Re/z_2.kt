package Re

import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState

/**
 * Clicks of the food sheet's nutrition section (ScreenContentLambda kind 8): [kind] 4 is the
 * nutrition label's locked-feature click (the paywall), 5 the report row (the state's report option).
 */
class z_2(
    private val state: FoodUiState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> state.navigateToPaywall()
            5 -> state.onClickedReportOption()
            else -> throw IllegalArgumentException("z_2: no action $kind")
        }
    }
}
