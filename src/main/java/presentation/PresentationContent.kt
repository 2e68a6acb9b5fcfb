/*
 * Draws caller content in a fixed-size box and captures one frame of it into an ImageBitmap, then
 * resumes a suspended caller with that bitmap. The content receives a CaptureComposableScope whose
 * capture lambda sets show. On the next draw, drawWithContent renders the content into an
 * offscreen bitmap and stores it in targetState. That state change restarts the LaunchedEffect,
 * which dismisses the presentation and resumes the continuation.
 */
package presentation

import android.app.Presentation
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.DpSize
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.math.roundToInt

class PresentationContent(
    private val packedSize: DpSize,
    private val continuation: Continuation<ImageBitmap>,
    private val presentation: Presentation,
    private val content: @Composable CaptureComposableScope.() -> Unit
) {

    @Composable
    operator fun invoke() {
        var show by remember { mutableStateOf(false) }
        val targetState = remember { mutableStateOf<ImageBitmap?>(null) }
        val bitmap = targetState.value

        // Once the content has been drawn into a bitmap, hand it back and close the presentation.
        LaunchedEffect(bitmap) {
            if (bitmap != null) {
                presentation.dismiss()
                continuation.resume(bitmap)
            }
        }

        var modifier = Modifier
            .size(packedSize.width, packedSize.height)
            .background(Color.Unspecified, RectangleShape)
        if (show) {
            modifier = modifier.drawWithContent {
                // The bitmap takes the layout size in pixels, rounded, so 100.4 x 50.6 px becomes
                // 100 x 51.
                val captured = ImageBitmap(size.width.roundToInt(), size.height.roundToInt())
                CanvasDrawScope().draw(this, layoutDirection, Canvas(captured), size) {
                    this@drawWithContent.drawContent()
                }
                // The content is also drawn to the real canvas, so the visible output is not left
                // blank.
                drawContent()
                // Only the first frame is kept, so later draws cannot replace it and the
                // continuation is resumed once.
                if (targetState.value == null) {
                    targetState.value = captured
                }
            }
        }
        Box(modifier) {
            // The lambda is remembered so each recomposition passes the same instance to content.
            val capture = remember { { show = true } }
            content(CaptureComposableScope(capture))
        }
    }
}
