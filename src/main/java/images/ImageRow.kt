package images

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import coil.compose.AsyncImage

/**
 * A row of the image at [image] ([size] dp square) and [text], in the compiled form
 * app/animation2/ComposeBlockLambda calls it (composer, changed flags).
 */
fun ImageRow(size: Int, image: String, text: String, composer: Composer, changed: Int) =
    runComposable(composer, changed) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(model = image, contentDescription = null, modifier = Modifier.size(size.dp))
            Text(text, Modifier.padding(start = 8.dp))
        }
    }
