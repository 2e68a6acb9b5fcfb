// Compose animation's Transition under the name the minifier left (package f0), as the tooltip copy in
// ComposeContentLambda (kind 4) uses it: the tooltip's shown/hidden transition.
package f0

/** androidx.compose.animation.core.Transition<Boolean> */
typealias B0_2 = androidx.compose.animation.core.Transition<Boolean>
