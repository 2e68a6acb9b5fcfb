// The name the minifier left for Coil's SingletonAsyncImageKt (package m6): b is AsyncImage(model,
// contentDescription, modifier, placeholder, error, onLoading, onSuccess, contentScale) in the compiled
// form the decompiled code calls it in (composer, changed flags, defaults mask; the other parameters
// keep their defaults); c is AsyncImage(model, contentDescription, modifier, contentScale, colorFilter)
// as a composable.
package m6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter

object n_2 {

    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(
        model: Any?,
        contentDescription: String?,
        modifier: Modifier,
        placeholder: Painter?,
        error: Painter?,
        onLoading: ((AsyncImagePainter.State.Loading) -> Unit)?,
        onSuccess: ((AsyncImagePainter.State.Success) -> Unit)?,
        contentScale: ContentScale,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            AsyncImage(
                model = model,
                contentDescription = contentDescription,
                modifier = modifier,
                placeholder = placeholder,
                error = error,
                onLoading = onLoading,
                onSuccess = onSuccess,
                contentScale = contentScale,
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @JvmStatic
    @Composable
    fun c(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale, colorFilter: ColorFilter?) {
        AsyncImage(
            model = model,
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = contentScale,
            colorFilter = colorFilter,
        )
    }
}
