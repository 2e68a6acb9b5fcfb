package camera

import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.compiled.runComposable

/**
 * The camera's preview view shown in composition, in the compiled form app/animation2/ComposeBlockLambda
 * calls it: the modifier, the PreviewView, the composer, the changed flags and the defaults mask
 * (bit 0: no modifier given).
 */
fun CameraPreview(modifier: Modifier, previewView: PreviewView, composer: Composer, changed: Int, defaults: Int) =
    runComposable(composer, changed) {
        AndroidView(factory = { previewView }, modifier = if (defaults and 1 != 0) Modifier else modifier)
    }
