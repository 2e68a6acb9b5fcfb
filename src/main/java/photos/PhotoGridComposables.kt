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
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items

/** The photo grid in the compiled form app.ui.compose2.ComposeLambda (branch 25) restarts it by. */
object PhotoGridComposables {
    /** The photos three a row under an add button ([onAdd]); a tap on one hands it to [onPhotoClick]. */
    @JvmStatic
    fun PhotoGrid(photos: List<*>, onAdd: () -> Unit, onPhotoClick: (Any?) -> Unit, composer: Composer, changed: Int) =
        restartComposeLambda(composer, 1046251180, changed, 25, photos, onAdd, onPhotoClick) {
            Column(Modifier.fillMaxWidth()) {
                TextButton(onAdd) { Text(stringResource(R.string.add)) }
                LazyVerticalGrid(GridCells.Fixed(3)) {
                    items(photos) { Photo(it, Modifier.padding(2.dp).aspectRatio(1f).clickable { onPhotoClick(it) }) }
                }
            }
        }
}
