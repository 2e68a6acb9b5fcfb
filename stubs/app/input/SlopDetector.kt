// Readable name the decompiled code gives to foundation's touch-slop detector (package app.input), the
// value a pointer-slop wait keeps in its frame (app/flow2/SessionContinuation.kt). The library keeps
// the class internal; the first commit's file suppression reaches it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.input

/** androidx.compose.foundation.gestures.TouchSlopDetector */
typealias SlopDetector = androidx.compose.foundation.gestures.TouchSlopDetector
