package Fg

import androidx.compose.runtime.State

/**
 * The progress a Lottie animation is drawn at, read from its animation state each frame (the
 * app's animated rows and cards hand it to LottieAnimation; [kind] tells the call sites apart).
 */
class b0_2(
    private val state: State<*>,
    @Suppress("unused") private val kind: Int,
) : () -> Float {
    override fun invoke(): Float = (state.value as Number).toFloat()
}
