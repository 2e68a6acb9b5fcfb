/*
 * Decodes the picked image with its EXIF rotation applied, turns the bitmap back into a Uri and
 * publishes it to the share view model. Nothing is published when that view model is null.
 */
package app.calendar.week

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.ui.actions2.ViewUtils
import app.util4.AppUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import kotlinx.coroutines.delay

internal suspend fun shareImageLoader(
    shareUriState: MutableState<Uri?>?,
    imageUri: Uri,
    context: Context,
    composeParams: ComposeParams
) {
    // Si ya hay una imagen cargada, espera antes de procesar la nueva.
    if (shareUriState?.value != null) {
        // The pause runs only when a previous Uri is set; a null state holder skips it.
        delay(250)
    }
    val corrected = AppUtils.decodeBitmapWithExifRotation(context, imageUri)
    println("nitmsp ${corrected}")
    composeParams.shareViewModel?.setUri(ViewUtils.bitmapToUri(context, corrected))
}
