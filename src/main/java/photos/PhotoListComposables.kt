package photos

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable

/** A photo (a check-in's first image, or an image address), cropped into [modifier]. */
@androidx.compose.runtime.Composable
internal fun Photo(photo: Any?, modifier: Modifier) =
    AsyncImage((photo as? WeightImmutable)?.images?.firstOrNull() ?: photo, null, modifier, contentScale = ContentScale.Crop)

/** The photo list in the compiled form app.ui.compose2.ComposeLambda (branch 24) restarts it by. */
object PhotoListComposables {
    /** The photos in a row, with buttons to add one ([onAdd]) and to close ([onClose]). */
    @JvmStatic
    fun PhotoList(photos: List<*>, onAdd: () -> Unit, onClose: () -> Unit, composer: Composer, changed: Int) =
        restartComposeLambda(composer, -1663920147, changed, 24, photos, onAdd, onClose) {
            Column(Modifier.fillMaxWidth()) {
                LazyRow { items(photos) { Photo(it, Modifier.padding(4.dp).size(96.dp)) } }
                Row {
                    TextButton(onAdd) { Text(stringResource(R.string.add)) }
                    TextButton(onClose) { Text(stringResource(R.string.close)) }
                }
            }
        }
}
