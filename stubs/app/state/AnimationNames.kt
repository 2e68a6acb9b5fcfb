// Readable names the decompiled Compose code gives to Compose animation-core types (package
// app.state).
package app.state

/** androidx.compose.animation.core.Animatable: a value animated by coroutines (a float in its uses). */
typealias AnimatedFloat<T, V> = androidx.compose.animation.core.Animatable<T, V>
