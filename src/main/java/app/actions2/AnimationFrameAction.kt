/*
 * Packs five unrelated callbacks into one function object whose kind field picks the branch run by
 * invoke, with elevation, path and cache reused as each branch's inputs. Kind 0 places a layout
 * element horizontally, kind 1 advances a frame-driven animation state and reports the change to a
 * callback, kind 2 inflates a view and starts a coroutine for it, kind 3 clamps an animated value
 * and passes the step to a consumer, and any other kind draws an image bitmap. The casts in each
 * branch fix what path, cache and the argument must hold; a mismatch throws ClassCastException.
 */
package app.actions2

import P0.q4_2
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.priveria.ui.WelcomeAnimationCoroutine
import app.rive.runtime.kotlin.RiveAnimationView
import app.ui.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import kotlin.math.roundToLong

@Suppress("UNCHECKED_CAST")
class AnimationFrameAction : (Any?) -> Any? {
    val kind: Int
    val elevation: Float
    val path: Any?
    val cache: Any?

    constructor(elevation: Float, path: Any?, cache: Any?, kind: Int) {
        this.kind = kind
        this.elevation = elevation
        this.path = path
        this.cache = cache
    }

    constructor(path: Any?, cache: Any?, elevation: Float, kind: Int) {
        this.kind = kind
        this.path = path
        this.cache = cache
        this.elevation = elevation
    }

    /**
     * Always builds kind 1, where path is the animation state and cache is the callback that
     * receives each frame's change.
     */
    constructor(path: l0.u2_2?, elevation: Float, cache: Function1<*, *>?) {
        kind = 1
        this.path = path
        this.elevation = elevation
        this.cache = cache
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val placementScope = p1 as E1.i0_2
                val animatable = (cache as q4_2).v
                // Reads the value from cache's v field when it is set, else uses elevation; either
                // way the fraction is dropped, so 12.9 places at x = 12.
                val x = if (animatable != null) (animatable.d() as Number).toFloat().toInt() else elevation.toInt()
                E1.i0_2.j(placementScope, path as E1.j0_2?, x, 0)
                return Unit
            }
            1 -> {
                val frameTimeNanos = p1 as Long
                val state = path as l0.u2_2
                // Long.MIN_VALUE marks a state with no frame yet; taking this frame as the start
                // makes its elapsed time zero.
                if (state.b == Long.MIN_VALUE) {
                    state.b = frameTimeNanos
                }
                val currentValue = state.e
                val startVector = f0.o_2(currentValue)
                val zeroVector = l0.u2_2.f
                // Play time of the animation at this frame; a zero scale jumps to its end.
                val playTime: Long
                if (elevation == 0.0f) {
                    playTime = state.a.c(f0.o_2(currentValue), zeroVector, state.c)
                } else {
                    // Because state.b is reset to each frame's time below, this is the gap since
                    // the previous frame divided by elevation, e.g. 16,000,000 ns at elevation 2
                    // gives 8,000,000.
                    playTime = ((frameTimeNanos - state.b) / elevation).roundToLong()
                }
                // Computed from the old state.c before the next line replaces it; swapping the two
                // lines would feed the new c into n.
                val newValue = (state.a.n(playTime, startVector, zeroVector, state.c) as f0.o_2).a
                state.c = state.a.v(playTime, startVector, zeroVector, state.c) as f0.o_2
                state.b = frameTimeNanos
                // Reports the drop from the old value, so e going from 10 to 7 sends 3 to the
                // callback.
                val delta = state.e - newValue
                state.e = newValue
                (cache as (Float) -> Any?).invoke(delta)
                return Unit
            }
            2 -> {
                val context = p1 as Context
                val coroutineScope = path as CoroutineScope
                val shownRef = cache as kotlin.jvm.internal.A_2
                val view = LayoutInflater.from(context).inflate(2131558848, null, false)
                val riveView = view.findViewById<RiveAnimationView>(2131365221)
                val title = view.findViewById<TextView>(2131362203)
                val message = view.findViewById<TextView>(2131362223)
                val closeButton = view.findViewById<AppCompatButton>(2131362383)
                // The animation view starts hidden; the coroutine launched on the main dispatcher
                // receives it together with the two text views and shownRef.
                AppUtils.setVisible(riveView, false)
                coroutineScope.launch(
                    Dispatchers.Main,
                    block = WelcomeAnimationCoroutine(riveView, title, context, message, shownRef)
                )
                val params = closeButton.layoutParams as ConstraintLayout.LayoutParams
                // The bottom margin is elevation plus 50 dp in pixels, rounded; with elevation 24
                // and dpToPx(50) returning 150 it is 174.
                params.bottomMargin = (elevation + AppUtils.dpToPx(50.0f)).roundToInt()
                // Assigning the params back applies the changed margin to the button.
                closeButton.layoutParams = params
                return view
            }
            3 -> {
                val animationScope = p1 as f0.l
                // The target stays 0 when elevation is 0, since neither clamp branch runs.
                var target = 0.0f
                // Clamp the animated value to the limit in its direction.
                if (elevation > 0.0f) {
                    target = (animationScope.e.value as Number).toFloat()
                    if (target > elevation) {
                        target = elevation
                    }
                } else if (elevation < 0.0f) {
                    target = (animationScope.e.value as Number).toFloat()
                    if (target < elevation) {
                        target = elevation
                    }
                }
                val consumed = path as kotlin.jvm.internal.x_2
                // Only the part not yet applied is passed on: with limit 100, value 130 and
                // consumed.d 40, the target is 100 and delta is 60.
                val delta = target - consumed.d
                // Calls animationScope.a() when the cache function returns something other than
                // delta or when clamping changed the target; in the example 100 differs from 130,
                // so it is called.
                if (delta != (cache as r0.s_2).a(delta) || target != (animationScope.e.value as Number).toFloat()) {
                    animationScope.a()
                }
                // consumed.d grows by the full delta even when a() was called.
                consumed.d += delta
                return Unit
            }
            else -> {
                val shape = path as androidx.compose.ui.graphics.ImageBitmap
                val style = cache as o1.k_2
                val drawScope = p1 as G1.M_2
                // drawScope.b() runs before the draw context is read.
                drawScope.b()
                val drawContext = drawScope.d.e
                val previousSize = drawContext.x()
                drawContext.k().d()
                // The finally block passes the size saved before drawing to de.a_2.C, even when
                // drawing throws.
                try {
                    val transform = drawContext.d as k2.t_2
                    k2.t_2.l(transform, elevation)
                    transform.i(0L, 45.0f)
                    q1.e_2.X(drawScope, shape, 0L, 0.0f, style, 0, 46)
                } finally {
                    de.a_2.C(drawContext, previousSize)
                }
                return Unit
            }
        }
    }
}
