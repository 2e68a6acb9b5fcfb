// Name the minifier left for Compose UI's AnnotatedString (R1.g_2), for the Kotlin files that still use
// it: as a type, and R1.g_2(text) is its constructor (no styles).
package R1

/** androidx.compose.ui.text.AnnotatedString */
typealias g_2 = androidx.compose.ui.text.AnnotatedString
