/*
 * Draws one item row: the item's name as full-width text that calls onClick when tapped. The
 * drawing block is passed to restartComposeLambda together with the composer, a fixed group key,
 * the changed flags, branch 11 and the row's three arguments.
 */
package items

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
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem

/** The item row in the compiled form app.ui.compose2.ComposeLambda (branch 11) restarts it by. */
object RegularItemComposables {
    /** The item's name; a tap calls [onClick]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun RegularItemRow(params: ComposeParams, item: RegularItem, onClick: () -> Unit, composer: Composer, changed: Int) =
        restartComposeLambda(composer, 1172735201, changed, 11, params, item, onClick) {
            // Modifier order matters here. Because clickable comes before padding, the 12 dp
            // padding lies inside the tap area, so a tap anywhere on the padded full-width row
            // calls onClick.
            Text(item.name, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp))
        }
}
