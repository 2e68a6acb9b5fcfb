// Plain stand-in for the position value a Compose state holds in app.diary.UiActionTask kind 9 (a
// position and the layout it was measured in, set again only when one of them changed). Which
// library class it copies can't be told from that branch; it holds only the two values read there.
package app.editor

import androidx.compose.ui.geometry.Offset

/** A position ([offset]) and the layout it belongs to ([scope]). */
data class EditorValue(val offset: Offset, val scope: Any?)
