package progress

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.AppProcess
import testing.component
import testing.signInWithToday

/** The progress tab's "Add more" card opens the widgets sheet; a widget added there is stored and drawn on the tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class ProgressWidgetsSheetTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    // Task by task: once the sheet is open its frames come at the same instant, so idle() would not return.
    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "never: $what" }
            repeat(50) { shadowOf(Looper.getMainLooper()).runOneTask() }
            Thread.sleep(20)
        }
    }

    private fun nodes(view: View?): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        if (view is RootForTest) return view.measureAndLayoutForTest().let { all(view.semanticsOwner.rootSemanticsNode) }
        return (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { nodes(g.getChildAt(it)) } }.orEmpty()
    }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ")

    @Test
    fun aWidgetAddedInTheWidgetsSheetIsStoredAndShownOnTheTab() {
        signInWithToday("progress-widgets", false)
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        menu.binding.bottomNavigationView.selectedItemId = R.id.progressRootFragment
        val trueWeight = menu.getString(R.string.progress_true_weight)
        var card: SemanticsNode? = null
        // The "Add more" card is drawn without a text: the tab's only card without one.
        await("the add more card") { card = nodes(menu.window.decorView).firstOrNull { text(it).isEmpty() && it.config.getOrNull(SemanticsActions.OnClick) != null }; card != null }
        assertFalse(nodes(menu.window.decorView).any { text(it) == trueWeight })
        card!!.config[SemanticsActions.OnClick].action!!.invoke()

        // The true weight row's add button: the clickable on the row of its title.
        var add: SemanticsNode? = null
        await("the true weight row") {
            val sheet = nodes(ShadowDialog.getLatestDialog()?.window?.decorView)
            val row = sheet.firstOrNull { text(it) == trueWeight }?.boundsInRoot
            add = sheet.firstOrNull { row != null && it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.center.y in row.top..row.bottom }
            add != null
        }
        add!!.config[SemanticsActions.OnClick].action!!.invoke()

        await("the true weight widget is stored") { runBlocking { component.createRecipeRepository().getLocalUser() }?.progressCardsOrder?.contains("trueWeight") == true }
        await("the tab draws the true weight card") { nodes(menu.window.decorView).any { text(it) == trueWeight } }
    }
}
