// Names the minifier left for Compose UI's semantics (package O1), for the Kotlin files that still use
// them: SemanticsPropertyReceiver's h(key, value) is set(key, value).
package O1

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** SemanticsPropertyReceiver.set(key, value) */
fun <T> SemanticsPropertyReceiver.h(key: SemanticsPropertyKey<T>, value: T) {
    set(key, value)
}
