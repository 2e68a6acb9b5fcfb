// Compose foundation's text-field context menu additions under the names the minifier left (package M0),
// for the decompiled copies of the text fields' menu builders (ComposableLambdaDispatcher kinds 6 and
// 12): x_2.a adds the platform's text-processing items (the apps that take selected text) to the menu,
// handing on to the library's public addProcessedTextContextMenuItems; the legacy field manager's
// editable state (l_2), selection range (v) and platform selection behaviours (i) are its private or
// internal members, read here by reflection or with Kotlin's visibility check suppressed.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "UNCHECKED_CAST")

package M0

import android.content.Context
import androidx.compose.foundation.text.contextmenu.addProcessedTextContextMenuItems
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange

object x_2 {
    /**
     * Adds the text-processing items for [text] with [selection] to [builder] when both are known.
     * The platform behaviours and the copy's own action are not needed by the library's builder.
     */
    @JvmStatic
    fun a(
        builder: TextContextMenuBuilderScope,
        context: Context,
        editable: Boolean,
        text: CharSequence?,
        selection: TextRange?,
        @Suppress("UNUSED_PARAMETER") platformBehaviors: Any?,
        @Suppress("UNUSED_PARAMETER") action: Any?,
    ) {
        if (text != null && selection != null) {
            builder.addProcessedTextContextMenuItems(context, editable, text, selection)
        }
    }
}

private val editableField = TextFieldSelectionManager::class.java.getDeclaredField("editable\$delegate").apply { isAccessible = true }

/** The manager's editable flag, as its state. */
val TextFieldSelectionManager.l_2: MutableState<Boolean>
    get() = editableField.get(this) as MutableState<Boolean>

/** The field's selection when it covers text, else null. */
val TextFieldSelectionManager.v: TextRange?
    get() = value.selection.takeIf { !it.collapsed }

/** The manager's platform selection behaviours (null when the platform has none). */
val TextFieldSelectionManager.i: Any?
    get() = platformSelectionBehaviors
