// Compose foundation's BringIntoViewRequester under the name the minifier left (v0.b_2).
package v0

/** androidx.compose.foundation.relocation.BringIntoViewRequester */
typealias b_2 = androidx.compose.foundation.relocation.BringIntoViewRequester
