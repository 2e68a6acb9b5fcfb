// Names the decompiled code gives to parts of Lottie's drawable (package render), for the copy of
// LottieDrawable's progress listener in the app's dispatcher: driver the part that follows the
// progress, source where the progress is read. The composition layer and animator the library uses
// are private, so driver and source hand on to the drawable's public progress.
package render

import com.airbnb.lottie.LottieDrawable

/** The drawable while it has a composition to draw (its progress then drives the layers). */
val LottieDrawable.driver: LottieDrawable? get() = if (composition != null) this else null

/** Where the drawable's progress is read. */
val LottieDrawable.source: ProgressSource get() = ProgressSource(this)

/** Reads a drawable's current progress. */
class ProgressSource(private val drawable: LottieDrawable) {
    fun currentValue(): Float = drawable.progress
}
