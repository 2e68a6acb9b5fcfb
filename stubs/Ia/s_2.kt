// Lottie's LottieFrameInfo (com.airbnb.lottie.value) under the name the minifier left (Ia.s_2), with its
// fields by their minified names as app.binding.LayoutBinding's copy of LottieValueCallback fills them
// (the library keeps them private behind its set()): a the start frame, b the end frame, f the start
// value, g the end value, c the linear and d the interpolated keyframe progress, e the overall progress.
// The constructor's number is the merged class's kind, unused here.
package Ia

class s_2(@Suppress("UNUSED_PARAMETER") kind: Int) {
    @JvmField var a: Float = 0f
    @JvmField var b: Float = 0f
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
    @JvmField var c: Float = 0f
    @JvmField var d: Float = 0f
    @JvmField var e: Float = 0f
}
