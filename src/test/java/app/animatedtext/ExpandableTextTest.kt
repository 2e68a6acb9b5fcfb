package app.animatedtext

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.AppProcess
import testing.semanticsNodes

/**
 * The expandable text (ui.StringResources.ExpandableText) composed through its first-commit
 * restart lambda, RecomposeCallback: a tap expands overflowing text and a second one collapses it,
 * each reported to the listener; text that fits doesn't expand.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExpandableTextTest {
    @get:Rule
    val process = AppProcess.Rule()

    /** Composes [text] through RecomposeCallback, taps it [taps] times and returns what the listener heard. */
    private fun tap(text: String, taps: Int): List<Boolean> {
        val heard = mutableListOf<Boolean>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val callback = RecomposeCallback(AnnotatedString(text), true, h1.o_2, 0xff000000L shl 32, 0L, { heard += it }, 0)
        activity.setContentView(ComposeView(activity).apply { setContent { callback(currentComposer, 0) } })
        shadowOf(Looper.getMainLooper()).idle()
        repeat(taps) {
            clickable(activity.window.decorView)!!.config.getOrNull(SemanticsActions.OnClick)!!.action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
        }
        return heard
    }

    private fun clickable(view: View): SemanticsNode? = semanticsNodes(view).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }

    @Test
    fun longTextExpandsAndCollapses() {
        assertEquals(listOf(true, false), tap("word ".repeat(400), 2))
    }

    @Test
    fun shortTextStaysCollapsed() {
        assertEquals(emptyList<Boolean>(), tap("short", 1))
    }
}
