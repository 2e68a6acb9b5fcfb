// Name the minifier left for Compose UI's ImageVector (package u1), for the Kotlin files that still use it
// (app/compose/lambda/ComposeContentLambda.kt: the icon of an icon button).
package u1

/** androidx.compose.ui.graphics.vector.ImageVector */
typealias f_2 = androidx.compose.ui.graphics.vector.ImageVector
