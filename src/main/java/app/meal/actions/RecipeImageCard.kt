/*
 * Shows one picture inside a Card with a 12dp rounded border. The picture is either the
 * placeholder bitmap held by the rechange view model or the first recipe's picture from data.
 * invoke() picks the source from showRecipe and from whether that bitmap exists. It passes the
 * source to Coil's AsyncImage with a crossfade and center cropping.
 */
package app.meal.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe

/**
 * data is typed List<*>. When showRecipe is true, its first element must be a Recipe: an empty
 * list throws NoSuchElementException in invoke(), and any other element type throws
 * ClassCastException.
 */
internal class RecipeImageCard(
    private val showRecipe: Boolean,
    private val data: List<*>

) {

    @Composable
    operator fun invoke(params: ComposeParams, parentModifier: Modifier) {
        Card(modifier = parentModifier) {
            // Clipping before the border keeps the child content inside the same 12dp corners the
            // border is drawn on.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(12.dp))
                    .border(3.dp, colorResource(2131101755), RoundedCornerShape(12.dp))
            ) {
                val bitmap = params.rechangeViewModel?.placeholderBitmap
                val context = LocalContext.current
                when {
                    // The bitmap is used only when no recipe is to be shown. With showRecipe true,
                    // the recipe URL wins even if a bitmap exists.
                    bitmap != null && !showRecipe -> {
                        AsyncImage(
                            model = ImageRequest.Builder(context).data(bitmap).crossfade(true).build(),
                            contentDescription = stringResource(2132018182),
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(2131101755), RoundedCornerShape(12.dp))
                                .clip(RoundedCornerShape(12.dp)),
                            contentScale = ContentScale.Crop
                        )
                    }

                    else -> {
                        // Reached when showRecipe is true, or when it is false and there is no
                        // bitmap. In the second case url stays an empty string.
                        var url = ""
                        if (showRecipe) {
                            // A null pictureUrl falls back to an empty string.
                            url = (data.first() as Recipe).pictureUrl ?: ""
                        }
                        AsyncImage(
                            model = ImageRequest.Builder(context).data(url).crossfade(true).build(),
                            contentDescription = stringResource(2132018182),
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(2131101755), RoundedCornerShape(12.dp))
                                .clip(RoundedCornerShape(12.dp)),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
        }
    }


}
