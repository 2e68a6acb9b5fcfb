/*
 * Runs two input helpers on real views inside a Robolectric ComponentActivity.
 * DebouncedClickListener runs its action and disables the view for a given number of milliseconds.
 * ControlCharFilter is installed as an EditText InputFilter and checked both on setText and on a
 * partial append.
 */
package app.ui.actions2

import android.widget.Button
import android.widget.EditText
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import testing.AppProcess

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InputActionsTest {
    @get:Rule
    val process = AppProcess.Rule()

    @Test
    fun debouncedClickBlocksTheViewForTheInterval() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val button = Button(activity)
        var clicks = 0
        // The listener is given a 500 ms interval plus the button and the activity.
        button.setOnClickListener(DebouncedClickListener(500, button, activity) { clicks++ })

        button.performClick()
        // Runs the work already queued on the main looper without advancing its clock. The
        // re-enable is still pending, so the button must read disabled here.
        ShadowLooper.idleMainLooper()
        assertEquals(1, clicks)
        assertFalse(button.isEnabled)

        // Advancing the looper clock by exactly the 500 ms interval must run the re-enable, so it
        // happens no later than the interval.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertTrue(button.isEnabled)
    }

    @Test
    fun controlCharFilterDropsEmojiButKeepsText() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val field = EditText(activity)
        field.filters = arrayOf(ControlCharFilter())
        field.setText("Avena \uD83E\uDD63 con leche \u2615")
        // The escaped characters are removed and the spaces around them kept, which leaves the
        // double space and the trailing space.
        assertEquals("Avena  con leche ", field.text.toString())
    }

    @Test
    fun controlCharFilterKeepsOnlyTheAppendedPartOfTheText() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val field = EditText(activity)
        field.filters = arrayOf(ControlCharFilter())
        // append with start 0 and end 5 hands the filter only the slice "Avena". The assertion
        // requires the filter to return that slice, not the whole source string.
        field.text.append("Avena con leche", 0, 5)
        assertEquals("Avena", field.text.toString())
    }
}
