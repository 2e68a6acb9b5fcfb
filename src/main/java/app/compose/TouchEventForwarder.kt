/*
 * Passes each MotionEvent to the holder's onTouchEvent as it is at call time, so reassigning that
 * callback later takes effect.
 */
@file:OptIn(ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.compose

import android.view.MotionEvent
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.input.pointer.PointerInteropFilter as ScreenCollectorLambda
import kotlin.jvm.internal.Lambda

/** Forwards a MotionEvent to the holder's onTouchEvent callback. */
class TouchEventForwarder(@JvmField val holder: ScreenCollectorLambda, @JvmField val mode: Int) :
    kotlin.jvm.internal.Lambda<Unit>(1), (MotionEvent) -> Unit {

    override fun invoke(p1: MotionEvent) {
        when (mode) {
            // Both modes make the same call, and the callback's Boolean result is discarded.
            0 -> holder.onTouchEvent.invoke(p1)
            else -> holder.onTouchEvent.invoke(p1)
        }
    }
}
