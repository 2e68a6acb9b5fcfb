/*
 * Provides composable content that renders InsightButton for the held FoodUiState.
 */
package app.databasetab

import androidx.compose.runtime.Composer
import T0.t_2
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState
import kotlin.jvm.functions.Function2

class FoodUiStateLambda(
    val uiState: FoodUiState,
    changed: Int,
    val kind: Int
) : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changedFlags: Int) {
        when (kind) {
            // The composer must be non-null, because the !! throws otherwise.
            0 -> runComposable(composer!!, t_2.K(1)) { InsightButton(uiState) }
            else -> runComposable(composer!!, t_2.K(1)) { InsightButton(uiState) }
        }
    }
}
