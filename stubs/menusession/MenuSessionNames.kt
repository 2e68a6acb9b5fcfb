// Compose foundation's text context menu session under the name the decompiled menu code
// (app.observers.ActionDispatcher kind 12) gives it (package menusession).
package menusession

/** androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession */
typealias MenuSession = androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
