package app.calendar.week

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import kotlinx.coroutines.delay

internal suspend fun shareUriPublisher(
    shareUriState: MutableState<Uri?>?,
    composeParams: ComposeParams,
    imageUri: Uri
) {
    // Si ya hay una imagen cargada, espera antes de publicar la nueva URI.
    if (shareUriState?.value != null) {
        delay(250)
    }
    // Unlike shareImageLoader, imageUri is published unchanged. The 250 ms wait happens only when
    // a Uri is already set.
    composeParams.shareViewModel?.setUri(imageUri)
}
