package app.progress.compose

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.cameraDefault.CameraDefaultActivity

/** The progress photos' composables in the compiled form ComposableLambdaDispatcher (kind 23) calls them in. */
object PhotoComponents {

    /**
     * The button that takes a progress photo: it opens the camera screen for a weight-progress photo
     * through [launcher], as the progress screen's other photo actions do.
     */
    @JvmStatic
    fun PackagePhoto(modifier: Modifier, launcher: ActivityResultLauncher<Intent>, composer: Composer, changed: Int) {
        runComposable(composer, changed) {
            val context = LocalContext.current
            TextButton(
                onClick = {
                    launcher.launch(Intent(context, CameraDefaultActivity::class.java).putExtra("PHOTO_WEIGHT_PROGRESS", true), null)
                },
                modifier = modifier,
            ) { Text(stringResource(R.string.compose_take_progress_photo)) }
        }
    }
}
