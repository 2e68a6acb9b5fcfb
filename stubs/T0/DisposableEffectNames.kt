// Compose runtime's DisposableEffectScope under the name the minifier left (T0.K_2).
package T0

/** androidx.compose.runtime.DisposableEffectScope */
typealias K_2 = androidx.compose.runtime.DisposableEffectScope
