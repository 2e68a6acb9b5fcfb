/*
 * Runs the app's start path under Robolectric with native graphics: launcher, main screen and,
 * with no signed-in user, the onboarding. Each screen is built from the intent the one before it
 * started. waitFor pumps the main looper until that intent appears. show gathers the visible text
 * from both classic views and Compose semantics, prints it and renders a PNG of the laid-out
 * window. The test asserts each activity's class and that the main and welcome screens show some
 * text.
 */
package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import testing.AppProcess

/**
 * The README's start command: the launcher under Robolectric with the app's own DraletoApplication,
 * followed to the main screen; prints what each screen shows and writes a PNG of each to target/.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStartTest {
    @get:Rule
    val process = AppProcess.Rule()

    @Test
    fun launcherOpensTheMainScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // nextStartedActivity removes the intent it returns, so it is read once here and kept.
        val next = waitFor { shadowOf(splash).nextStartedActivity }
        show("splash", splash)

        assertEquals(MenuActivity::class.java.name, next.component?.className)

        val menu = Robolectric.buildActivity(MenuActivity::class.java, next).setup().get()
        // Lets the main screen's first posted work run before its texts are gathered.
        shadowOf(Looper.getMainLooper()).idle()
        val texts = show("main", menu)
        assertTrue("the main screen shows nothing", texts.isNotEmpty())

        // With no signed-in user the main screen sends the user to the onboarding's welcome screen.
        val onboarding = waitFor { shadowOf(menu).nextStartedActivity }
        assertEquals(OnBoardingActivity::class.java.name, onboarding.component?.className)
        val welcome = Robolectric.buildActivity(OnBoardingActivity::class.java, onboarding).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("the welcome screen shows nothing", show("onboarding", welcome).isNotEmpty())
    }

    /** Runs the main looper until [next] answers (the stored user is read on the IO dispatcher), 30 s at most. */
    private fun <T : Any> waitFor(next: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            next()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    private fun show(name: String, activity: Activity): List<String> {
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        collect(root, texts)
        println("== screen $name (${activity.javaClass.simpleName})")
        texts.forEach { println("  $it") }
        // A window that has not been laid out has zero width or height and no bitmap can be made
        // from it, so only its texts are reported.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // FileOutputStream throws if the target directory does not exist.
            File("target/screen-$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        return texts
    }

    private fun collect(view: View, texts: MutableList<String>) {
        // A view that is not VISIBLE, whether INVISIBLE or GONE, is skipped together with all of
        // its children.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        // Compose content sits inside one host view, so its texts come from that host's unmerged
        // semantics tree, not from child views.
        if (view is RootForTest) semantics(view.semanticsOwner.unmergedRootSemanticsNode, texts)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }

    private fun semantics(node: SemanticsNode, texts: MutableList<String>) {
        // A node's Text property can hold several strings. Blank ones are dropped, as in the
        // TextView branch above.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.isNotBlank()) texts += it.text }
        // Content descriptions are put in brackets so the printed list tells them apart from
        // visible text. Unlike text, blank descriptions are kept.
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { texts += "[$it]" }
        node.children.forEach { semantics(it, texts) }
    }
}
