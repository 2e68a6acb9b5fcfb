// The text context menu's effect result as the decompiled menu code builds it
// (app.observers.ActionDispatcher kind 12: `MenuActions(session, 2)`, a DisposableEffect's block given
// its scope). The class under that name in package menuactions is the notification reminder's; the
// minifier gave both one name, so this shape is a function of the same name. Reading: the menu that
// leaves the composition closes its session, as Compose foundation's menu providers dispose theirs.
package menuactions

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.runtime.DisposableEffectResult

/** What the menu's DisposableEffect hands back: on dispose, [session] closes. */
@Suppress("UNUSED_PARAMETER")
fun MenuActions(session: TextContextMenuSession, kind: Int): DisposableEffectResult =
    object : DisposableEffectResult {
        override fun dispose() {
            session.close()
        }
    }
