// Names the minifier left for Compose foundation's text context menu data (package B0), beside
// ContextMenuDataNames.kt: c_2 is TextContextMenuData (the menu's components).
package B0

/** androidx.compose.foundation.text.contextmenu.data.TextContextMenuData */
typealias c_2 = androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
