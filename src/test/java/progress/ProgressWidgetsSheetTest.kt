/*
 * Runs the progress tab end to end under Robolectric. It signs in, builds the menu activity,
 * switches to the progress tab and taps the card with no text, then taps the add control on the
 * true weight row of the dialog that opens. Compose content is read through merged semantics
 * nodes, and each lookup runs inside an awaitTasks predicate. The test first asserts that no true
 * weight card is drawn, so it passes only if the stored card order gains "trueWeight" and the tab
 * then draws that title.
 */
package progress

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.AppProcess
import testing.awaitMainScreen
import testing.component
import testing.signInWithToday
import testing.awaitTasks
import testing.semanticsNodes
import testing.texts

/** The progress tab's "Add more" card opens the widgets sheet; a widget added there is stored and drawn on the tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class ProgressWidgetsSheetTest {
    @get:Rule
    val process = AppProcess.Rule()

    /**
     * Runs after each test, so the next test does not start with this user signed in.
     */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()


    /**
     * A null view, such as no dialog shown yet, gives an empty list, so the predicates below
     * simply do not match instead of throwing.
     */
    private fun nodes(view: View?) = view?.let { semanticsNodes(it, merged = true) }.orEmpty()

    @Test
    fun aWidgetAddedInTheWidgetsSheetIsStoredAndShownOnTheTab() {
        signInWithToday("progress-widgets", false)
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        awaitMainScreen(menu)
        menu.binding.bottomNavigationView.selectedItemId = R.id.progressRootFragment
        val trueWeight = menu.getString(R.string.progress_true_weight)
        var card: SemanticsNode? = null
        // The "Add more" card is drawn without a text: the tab's only card without one.
        awaitTasks("the add more card") { card = nodes(menu.window.decorView).firstOrNull { it.texts().isEmpty() && it.config.getOrNull(SemanticsActions.OnClick) != null }; card != null }
        assertFalse(nodes(menu.window.decorView).any { it.texts() == trueWeight })
        card!!.config[SemanticsActions.OnClick].action!!.invoke()

        // The true weight row's add button: the clickable on the row of its title.
        var add: SemanticsNode? = null
        awaitTasks("the true weight row") {
            val sheet = nodes(ShadowDialog.getLatestDialog()?.window?.decorView)
            val row = sheet.firstOrNull { it.texts() == trueWeight }?.boundsInRoot
            // Matches a clickable node whose vertical centre falls inside the title's row. With
            // the row at top 400 and bottom 480, a button centred at y 440 is taken and one at 520
            // is not. While the row is not found yet, nothing matches.
            add = sheet.firstOrNull { row != null && it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.center.y in row.top..row.bottom }
            add != null
        }
        add!!.config[SemanticsActions.OnClick].action!!.invoke()

        // Comparing with true makes a missing user or a missing card order count as not stored
        // yet.
        awaitTasks("the true weight widget is stored") { runBlocking { component.createRecipeRepository().getLocalUser() }?.progressCardsOrder?.contains("trueWeight") == true }
        awaitTasks("the tab draws the true weight card") { nodes(menu.window.decorView).any { it.texts() == trueWeight } }
    }
}
