// media3-ui's DefaultTimeBar under the name the minifier left (app.comparators.ComparatorView), with the
// two private members its scrubber-scaling animator listener (copied into the app's
// DispatchingAnimatorUpdateListener) reaches: the scrubber's scale and the seek bar's bounds. The
// library keeps both private, so they are read and written by reflection on the real view.
package app.comparators

import android.graphics.Rect
import androidx.media3.ui.DefaultTimeBar
import java.lang.reflect.Field

typealias ComparatorView = DefaultTimeBar

private val scrubberScaleField: Field by lazy {
    DefaultTimeBar::class.java.getDeclaredField("scrubberScale").apply { isAccessible = true }
}

private val seekBoundsField: Field by lazy {
    DefaultTimeBar::class.java.getDeclaredField("seekBounds").apply { isAccessible = true }
}

/** DefaultTimeBar.scrubberScale: the scrubber's current scale, which onDraw reads. */
var DefaultTimeBar.currentValue: Float
    get() = scrubberScaleField.getFloat(this)
    set(value) = scrubberScaleField.setFloat(this, value)

/** DefaultTimeBar.seekBounds: the area the scrubber moves in, invalidated after a scale change. */
val DefaultTimeBar.bounds: Rect
    get() = seekBoundsField.get(this) as Rect
