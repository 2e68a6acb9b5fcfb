/*
 * Renders composable content offscreen into an ImageBitmap. captureVirtualDisplay creates a 1x1
 * virtual display backed by a SurfaceTexture and runs the given block with it. It releases all
 * three resources afterwards, even if the block throws. showPresentation takes a Display, such as
 * that one, and shows an invisible Presentation hosting a ComposeView sized from packedSize and
 * density. It then suspends until PresentationContent resumes it with the captured bitmap.
 */
package presentation

import android.app.Presentation
import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.display.DisplayManager
import android.view.Display
import android.view.Surface
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToInt

object PresentationHelper {

    suspend fun showPresentation(
        context: Context,
        packedSize: DpSize,
        density: Density,
        display: Display,
        content: @Composable CaptureComposableScope.() -> Unit,
    ): ImageBitmap = suspendCoroutine { continuation ->
        val presentation = Presentation(context.applicationContext, display).apply {
            // ComposeView looks up its lifecycle and saved-state owners in the view tree, so both
            // are attached to the decor view.
            window?.decorView?.apply {
                setViewTreeLifecycleOwner(ProcessLifecycleOwner.get())
                setViewTreeSavedStateRegistryOwner(PresentationLifecycleOwner)
                alpha = .0f
            }
        }
        val view = ComposeView(context)
        // The dp size is converted to pixels, so 100 x 50 dp at density 2.0 gives 200 x 100 px.
        val pixelSize = with(density) { packedSize.toSize() }
        view.layoutParams = ViewGroup.LayoutParams(
            pixelSize.width.roundToInt(),
            pixelSize.height.roundToInt()
        )
        presentation.setContentView(view, view.layoutParams)
        presentation.show()
        val presentationContent = PresentationContent(packedSize, continuation,
            presentation, content)
        // Nothing resumes the coroutine here. It stays suspended until the content calls capture
        // and a frame is drawn.
        view.setContent { presentationContent() }
    }

    suspend fun <T> captureVirtualDisplay(context: Context, densityDpi: Int, content: suspend (display: Display) -> T): T {
        val surfaceTexture = SurfaceTexture(false)
        val surface = Surface(surfaceTexture)
        val virtualDisplay = (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).createVirtualDisplay(
            "virtualDisplay", 1, 1, densityDpi,
            surface, DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY
        )
        try {
            return content(virtualDisplay.display)
        } finally {
            // Resources are released in the reverse order of creation.
            virtualDisplay.release()
            surface.release()
            surfaceTexture.release()
        }
    }
}
