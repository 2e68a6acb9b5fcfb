@file:OptIn(ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.compose

import android.view.MotionEvent
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.input.pointer.PointerInteropFilter as ScreenCollectorLambda
import kotlin.jvm.internal.Lambda
import T0.*
import androidx.compose.runtime.Composer

/** Three-argument callback whose behaviour depends on [mode]; [arg] holds the captured object. */
class ComposeLambda3(@JvmField val arg: Any?, @JvmField val mode: Int) :
    kotlin.jvm.internal.Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    /**
     * For modes 0 and 2, p3 is only cast to Number, so a value of another type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (mode) {
        0 -> {
            p1 as h1.r_2
            val composer = p2 as T0.n_2
            (p3 as Number).toInt()
            val composerImpl = composer as T0.s_2
            composerImpl.i0(374375707)
            var remembered = composerImpl.U()
            // A new ScreenCollectorLambda is made only when U() returns Composer.Empty. Otherwise the
            // stored one is reused.
            if (remembered === Composer.Empty) {
                remembered = ScreenCollectorLambda()
                composerImpl.t0(remembered)
            }
            val filter = remembered as ScreenCollectorLambda
            // The callback is replaced on every call, so the latest arg is used.
            filter.onTouchEvent = arg as (MotionEvent) -> Boolean
            // Any pending request is unlinked from its target before it is dropped (the setter
            // does it).
            filter.requestDisallowInterceptTouchEvent = null
            composerImpl.r(false)
            filter
        }
        1 -> {
            val scope = p1 as androidx.compose.ui.layout.MeasureScope
            val placeable = (p2 as androidx.compose.ui.layout.Measurable).measure(p3 as androidx.compose.ui.unit.Constraints)
            val width = placeable.width
            val height = placeable.height
            // The content is placed at the origin on the z level its ContentTransform gives it.
            val placement: androidx.compose.ui.layout.Placeable.PlacementScope.() -> Unit =
                { placeable.place(0, 0, (arg as androidx.compose.animation.ContentTransform).targetContentZIndex) }
            // The size reported is the measured placeable's width and height.
            scope.layout(width, height, emptyMap(), placement)
        }
        else -> {
            p1 as androidx.compose.animation.core.Transition.Segment<*>
            val composer = p2 as T0.n_2
            (p3 as Number).toInt()
            val composerImpl = composer as T0.s_2
            composerImpl.i0(955869654)
            composerImpl.r(false)
            arg as androidx.compose.animation.core.TweenSpec<Float>
        }
    }
}
