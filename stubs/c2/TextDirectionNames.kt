// Name the minifier left for Compose UI text's ResolvedTextDirection (package c2, j_2).
package c2

/** androidx.compose.ui.text.style.ResolvedTextDirection */
typealias j_2 = androidx.compose.ui.text.style.ResolvedTextDirection
