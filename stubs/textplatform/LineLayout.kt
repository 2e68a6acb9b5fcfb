// Readable name the decompiled selection code gives Compose UI's Android text layout (package
// textplatform): LineLayout wraps androidx.compose.ui.text.android.TextLayout (module-internal), which an
// AndroidParagraph keeps in a private field; its primary and secondary horizontal positions hand on to
// the layout's own.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package textplatform

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.android.TextLayout

/** The Android text layout behind one paragraph. */
class LineLayout internal constructor(private val layout: TextLayout) {
    /** TextLayout.getPrimaryHorizontal(offset, upstream) */
    fun primaryHorizontal(offset: Int, upstream: Boolean): Float = layout.getPrimaryHorizontal(offset, upstream)

    /** TextLayout.getSecondaryHorizontal(offset, upstream) */
    fun secondaryHorizontal(offset: Int, upstream: Boolean): Float = layout.getSecondaryHorizontal(offset, upstream)
}

/** The layout of an AndroidParagraph (its private field "layout") */
val Paragraph.layout: LineLayout
    get() {
        val field = this.javaClass.getDeclaredField("layout")
        field.isAccessible = true
        return LineLayout(field.get(this) as TextLayout)
    }
