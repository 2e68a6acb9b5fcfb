/*
 * Checks that the steps goal picked in the steps card's dialog becomes the local user's stored
 * steps target. Before the menu activity is built, the card order is saved as steps only and
 * Health Connect is marked as integrated. Three taps, each found by text, then go through the
 * click helper, and the last wait reads the local user back.
 */
package progress

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.data.LocalDataSources
import app.data.preferences.AppPreferences
import app.zalretec.WeightDaoImpl
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.local.DraletoDatabase
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import testing.semanticsNodes
import testing.awaitTasks

/** The progress tab's steps card opens the steps goal sheet; the goal confirmed there is the user's stored steps target. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class StepsGoalTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()


    /**
     * The view is a lambda so it is read again on each try: the dialog may not exist yet, and
     * after a tap the latest dialog can change. A node matches when any of its texts contains the
     * label, so "3,000" also matches a longer text holding it, and the node must have a click
     * action.
     */
    private fun click(view: () -> View?, label: String) {
        var node: SemanticsNode? = null
        awaitTasks("a tap on $label") {
            node = view()?.let { semanticsNodes(it, merged = true) }?.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { label in it } && n.config.getOrNull(SemanticsActions.OnClick) != null }
            node != null
        }
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun theStepsGoalConfirmedInTheStepsCardsSheetIsStored() {
        signInWithToday("steps-goal", false)
        // A user with Health Connect but no device sees the steps card's device message; the card comes first.
        val local = component.database.get() as DraletoDatabase
        // runBlocking finishes this write before the activity is built, so the tab's first read
        // can already see the order.
        runBlocking { LocalDataSources(WeightDaoImpl(local.weightDao(), component.createAuthSession()), component.createUserLocalDataSource(), component.createRecipeRepository()).saveProgressCardsOrder(listOf("steps")) }
        AppPreferences(ApplicationProvider.getApplicationContext()).setHealthConnectIntegrated(true)
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        awaitMainScreen(menu)
        menu.binding.bottomNavigationView.selectedItemId = R.id.progressRootFragment
        click({ menu.window.decorView }, menu.getString(R.string.steps_no_compatible_device_message))
        click({ ShadowDialog.getLatestDialog()?.window?.decorView }, "3,000")
        click({ ShadowDialog.getLatestDialog()?.window?.decorView }, menu.getString(2132020856))
        // The ?. chain makes a missing user, preferences or steps preferences count as not stored
        // yet; the target is compared as the Long 3000.
        awaitTasks("the steps goal is stored") { runBlocking { component.createRecipeRepository().getLocalUser() }?.preferences?.stepsPreferences?.target == 3_000L }
    }
}
