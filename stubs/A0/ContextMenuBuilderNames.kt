// Compose foundation's text context menu builder under the name the minifier left (A0.a_2).
package A0

/** androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope */
typealias a_2 = androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
