// Composer.changed(Long) under the name the minifier gave the changed overloads of ComposerImpl (f, as
// for changed(Float) in ComposeRuntimeNames.kt): compiled code asks it of packed colours.
package T0

import androidx.compose.runtime.Composer

/** Composer.changed(value: Long) */
@Suppress("NOTHING_TO_INLINE")
inline fun Composer.f(value: Long): Boolean = changed(value)
