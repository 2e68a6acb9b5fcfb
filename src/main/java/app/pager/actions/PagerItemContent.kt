package app.pager.actions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.compose.compiled.runComposable
import coil.compose.AsyncImage
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.DatabaseBannerDraleto
import composables.DatabaseBannerCard

/*
 * What PagerContentRenderer calls in compiled form (the arguments, then the composer and the changed flags).
 */

/** Kind 0's page: one banner of the food database tab ([DatabaseBannerCard]). */
fun DatabaseBanner(banner: DatabaseBannerDraleto, composer: Composer, changed: Int) =
    runComposable(composer, changed) { DatabaseBannerCard(banner) }

/** The string [id] in the composition's context (stringResource in compiled form). */
fun stringResource(composer: Composer, id: Int): String = composer.consume(LocalContext).getString(id)

/** The color [id] in the composition's context (colorResource in compiled form). */
fun colorResource(composer: Composer, id: Int): Color =
    Color(ContextCompat.getColor(composer.consume(LocalContext), id))

/** Kind 2's page: the progress photo [image] of entry [index], with its [date] under it. */
fun ProgressItem(index: Int, image: String, date: String, composer: Composer, changed: Int) =
    runComposable(composer, changed) { ProgressPhotoItem(image, date) }

@Composable
private fun ProgressPhotoItem(image: String, date: String) {
    Column(modifier = Modifier.padding(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        AsyncImage(
            model = image,
            contentDescription = date,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().aspectRatio(0.75f).clip(RoundedCornerShape(12.dp)),
        )
        Text(text = date, modifier = Modifier.padding(top = 4.dp))
    }
}
