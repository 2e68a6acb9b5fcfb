/*
 * Runs one callback, chosen by an integer kind, that either tests a Date against the Date held in
 * a shared MutableState or writes a value into that state. Test kinds return a Boolean and writing
 * kinds return Unit, so callers must know which kind they built. The state must hold a non-null
 * Date before any test kind runs.
 */
package app.meal.actions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates as Coordinates
import app.util.dates.AppUtils
import java.util.Date
import androidx.compose.ui.graphics.asImageBitmap

// kind selects which of the actions below this instance performs on the shared state.
public class DateAndPictureAction(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        // Kinds 0, 1, 5 and 6 run the same startOfDay equality check, kinds 3, 8 and 10 the same
        // range check, and kinds 2, 7 and 9 the same coordinate store.
        when (kind) {
            0 -> {
                // An argument of the wrong type throws ClassCastException here rather than giving
                // false.
                var it = o as Date
                var s = AppUtils.startOfDay(it)
                // The !! below throws if the state holds null.
                var value = state.value as Date?
                return s == AppUtils.startOfDay(value!!)
            }
            1 -> {
                var it = o as Date
                var s = AppUtils.startOfDay(it)
                var value = state.value as Date?
                return s == AppUtils.startOfDay(value!!)
            }
            2 -> {
                var it = o as Coordinates
                state.value = it
                return Unit
            }
            3 -> {
                var it = o as Date
                // The test is true when the argument falls between AppUtils.startOfDay and
                // AppUtils.endOfDay of the stored date, with both ends inclusive, so a time equal
                // to the endOfDay value still matches.
                var z = it.getTime() >= AppUtils.startOfDay((state.value as Date?)!!).getTime() && it.getTime() <= AppUtils.endOfDay((state.value as Date?)!!).getTime()
                return z
            }
            4 -> {
                var it = o as Picture
                // Draws the Picture onto a new ARGB_8888 bitmap of the picture's size and stores
                // the result as an ImageBitmap. Bitmap.createBitmap throws if either dimension is
                // zero.
                state.value = Bitmap.createBitmap(it.getWidth(), it.getHeight(), Bitmap.Config.ARGB_8888).also { bitmap -> Canvas(bitmap).drawPicture(it) }.asImageBitmap()
                return Unit
            }
            5 -> {
                var it = o as Date
                var z = AppUtils.startOfDay(it) == AppUtils.startOfDay((state.value as Date?)!!)
                return z
            }
            6 -> {
                var it = o as Date
                var z = AppUtils.startOfDay(it) == AppUtils.startOfDay((state.value as Date?)!!)
                return z
            }
            7 -> {
                var it = o as Coordinates
                state.value = it
                return Unit
            }
            8 -> {
                var it = o as Date
                var z = it.getTime() >= AppUtils.startOfDay((state.value as Date?)!!).getTime() && it.getTime() <= AppUtils.endOfDay((state.value as Date?)!!).getTime()
                return z
            }
            9 -> {
                var it = o as Coordinates
                state.value = it
                return Unit
            }
            10 -> {
                var it = o as Date
                var z = it.getTime() >= AppUtils.startOfDay((state.value as Date?)!!).getTime() && it.getTime() <= AppUtils.endOfDay((state.value as Date?)!!).getTime()
                return z
            }
            else -> {
                // Every other kind, including negative ones, ends up here and stores a String.
                var it = o as String
                state.value = it
                return Unit
            }
        }
    }
}
