// Readable name the decompiled Compose code gives to foundation's BasicText (package textviews):
// StyledText.text is BasicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines,
// minLines, color, autoSize) in its compiled form (y0.Y_2.b).
package textviews

import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.TextStyle

object StyledText {
    @JvmStatic
    fun text(
        text: String,
        modifier: Modifier?,
        style: TextStyle?,
        onTextLayout: Function1<*, *>?,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        color: ColorProducer?,
        autoSize: TextAutoSize?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = y0.Y_2.b(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, color, autoSize, composer, changed, defaults)
}
