/*
 * Shows one food as a full-width column, padded 12 dp, with the name above the brand in the
 * theme's small body style. FoodRow passes its arguments to restartComposeLambda under branch 12
 * along with the drawing body. The body reads only food, though params and listener are passed
 * along.
 */
package food

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.restartComposeLambda
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import listeners.FoodListener

/** The food row in the compiled form app.ui.compose2.ComposeLambda (branch 12) restarts it by. */
object FoodComposables {
    /** The food's name and brand. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun FoodRow(params: ComposeParams, food: Food, listener: FoodListener, composer: Composer, changed: Int) =
        restartComposeLambda(composer, 708420556, changed, 12, params, food, listener) {
            // Nothing here is clickable, so the listener gets no taps from this row.
            Column(Modifier.fillMaxWidth().padding(12.dp)) {
                Text(food.name)
                Text(food.brand, style = MaterialTheme.typography.bodySmall)
            }
        }
}
