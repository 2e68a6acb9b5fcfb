// Hand-ons to members of Compose foundation's prepared text selections that the library keeps
// private, for the decompiled key handler app/priveria/ui/MultiLambda.kt (TextFieldKeyInput.process):
// jumpByLinesOffset (BaseTextPreparedSelection: the offset the cursor reaches moving the given
// number of lines up or down in the layout) and jumpByPagesOffset (TextFieldPreparedSelection: the
// same by pages of the visible field). Both are reached through reflection.
@file:JvmName("PreparedSelectionJumps")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")

package androidx.compose.foundation.text.selection

import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.ui.text.TextLayoutResult

private val jumpByLinesMethod by lazy {
    BaseTextPreparedSelection::class.java
        .getDeclaredMethod("jumpByLinesOffset", TextLayoutResult::class.java, Int::class.javaPrimitiveType)
        .apply { isAccessible = true }
}

private val jumpByPagesMethod by lazy {
    TextFieldPreparedSelection::class.java
        .getDeclaredMethod("jumpByPagesOffset", TextLayoutResultProxy::class.java, Int::class.javaPrimitiveType)
        .apply { isAccessible = true }
}

/** The offset [linesAmount] lines below (negative: above) the selection's end in [layoutResult]. */
fun BaseTextPreparedSelection<*>.jumpByLinesOffset(layoutResult: TextLayoutResult, linesAmount: Int): Int =
    jumpByLinesMethod.invoke(this, layoutResult, linesAmount) as Int

/** The offset [pagesAmount] pages below (negative: above) the selection's end in the visible field. */
fun TextFieldPreparedSelection.jumpByPagesOffset(layoutResultProxy: TextLayoutResultProxy, pagesAmount: Int): Int =
    jumpByPagesMethod.invoke(this, layoutResultProxy, pagesAmount) as Int
