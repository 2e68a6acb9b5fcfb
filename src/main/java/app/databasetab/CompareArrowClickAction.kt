package app.databasetab

import android.view.View
import androidx.compose.runtime.State
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState

/** The food sheet's compare arrow (CompareArrowLambda variant 0), kind 0: the food goes to the comparison. */
class CompareArrowClickAction(private val view: View, private val state: State<FoodUiState>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value.onClickCompareFoodBtn()
    }
}
