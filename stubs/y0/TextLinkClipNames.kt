// Compose foundation's TextLinkScope (y0.G0_2) as the copy of its link clipping (clipLink, in a merged
// lambda) reads it: a is its text layout result as a state, b its initial text, c(range, layout) its
// calculateVisibleLinkRange (private: called on the scope by reflection), and F0_2 the shape its
// shapeForRange builds, a generic outline of the link's path.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package y0

import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** The scope's text layout result (TextLinkScope.textLayoutResult), read as a state. */
val TextLinkScope.a: State<TextLayoutResult?>
    get() = object : State<TextLayoutResult?> {
        override val value: TextLayoutResult? get() = this@a.textLayoutResult
    }

/** TextLinkScope.initialText */
val TextLinkScope.b: AnnotatedString get() = initialText

private val visibleLinkRange by lazy {
    TextLinkScope::class.java.getDeclaredMethod(
        "calculateVisibleLinkRange", AnnotatedString.Range::class.java, TextLayoutResult::class.java
    ).apply { isAccessible = true }
}

/** TextLinkScope.calculateVisibleLinkRange(range, layout): the part of the link the layout shows, or null. */
fun TextLinkScope.c(range: AnnotatedString.Range<*>, layout: TextLayoutResult): AnnotatedString.Range<*>? =
    visibleLinkRange.invoke(this, range, layout) as AnnotatedString.Range<*>?

/** The link's clip shape: the generic outline of [path]. */
class F0_2(private val path: Path) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        Outline.Generic(path)
}
