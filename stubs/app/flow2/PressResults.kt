// The outcomes app/flow2/CollectLambda.kt writes for a press (foundation's LongPressResult, internal to
// its tap detector): released with the last change, confirmed (a deep press), or canceled.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow2

import androidx.compose.foundation.gestures.LongPressResult

internal typealias PressReleased = LongPressResult.Released
internal typealias PressConfirmed = LongPressResult.Success
internal typealias PressCanceled = LongPressResult.Canceled
