/*
 * Two tests of body measures for a premium user. The first stores a weight, so that a check-in
 * exists, and orders the progress cards so the waist card shows. It then opens the progress tab,
 * taps the waist card's empty state, types 82 into the waist field of the sheet that opens, and
 * taps save. It waits until the local user's body measures hold that waist. The second drives
 * ProgressTrackerViewModel directly: after its first load, it saves a body fat for today through
 * SaveMeasureContinuation and checks both the callback and today's entry in the month chart state.
 */
package progress

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.data.LocalDataSources
import app.di.DependencyGraph
import app.progress.ProgressTrackerViewModel
import app.progress.SaveMeasureContinuation
import app.progress.monthChartDataState
import app.zalretec.WeightDaoImpl
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.local.DraletoDatabase
import com.dalrivo.technologies.Draleto.refactor.data.local.models.BodyMesureModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.AppProcess
import testing.awaitMainScreen
import testing.awaitTasks
import testing.component
import testing.semanticsNodes
import testing.semanticsTexts
import testing.storeSignedInDayWithLunch
import testing.texts
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The progress tab's waist card, with no measure yet, opens the body measures sheet (the first commit's
 * ZalreTecScreen, in the check-in's CheckInScreen); the waist typed there and saved is stored on the user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class BodyMeasuresTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * Merged semantics gather a clickable node's descendant texts onto that node, which the card
     * and save lookups below rely on. A null view gives an empty list.
     */
    private fun nodes(view: View?) = view?.let { semanticsNodes(it, merged = true) }.orEmpty()
    /**
     * The nodes of every dialog currently shown, in order, so a sheet opened in a dialog can be
     * searched as a whole.
     */
    private fun sheets() = ShadowDialog.getShownDialogs().flatMap { nodes(it.window?.decorView) }

    @Test
    fun aWaistTypedInTheWaistCardsSheetIsStored() {
        // Body-measure cards are premium (a free user's card asks to unlock them).
        val uid = storeSignedInDayWithLunch("body-measures", premium = true).id
        val day = Date()
        runBlocking {
            // A check-in exists (the check-in sheet opens once one does), and the user keeps the waist card on the tab.
            LocalDataSources(
                WeightDaoImpl((component.database.get() as DraletoDatabase).weightDao(), component.createAuthSession()),
                component.createUserLocalDataSource(), component.createRecipeRepository(),
            ).saveWeight(Weight(WeightModel.generateWeightID(day, uid), 80.0, day, arrayListOf(), "draleto"))
            val users = component.createRecipeRepository()
            // progressCardsOrder lists the cards the tab shows, by key; "waist" is the key that
            // puts the waist card on the tab.
            users.updateUser(users.getLocalUser()!!.also { it.progressCardsOrder = listOf("weight", "waist") })
        }
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        awaitMainScreen(menu)
        menu.binding.bottomNavigationView.selectedItemId = R.id.progressRootFragment

        val noMeasures = menu.getString(R.string.no_measurements_recorded)
        var card: SemanticsNode? = null
        // This is polled because the card appears only once the tab has loaded; the node found is
        // kept in card for the tap below.
        awaitTasks("the waist card's empty state") {
            card = nodes(menu.window.decorView).firstOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null && node.texts().contains(noMeasures)
            }
            card != null
        }
        card!!.config[SemanticsActions.OnClick].action!!.invoke()

        val waist = menu.getString(2132021819)
        var field: SemanticsNode? = null
        awaitTasks("the body measures sheet's waist field") {
            // Each measure's field follows its name in the sheet.
            val sheet = sheets()
            // The node's texts must equal the label exactly. In semantics order, a field comes
            // after its label, so the first node with SetText from the label onward is the waist
            // field.
            val label = sheet.indexOfFirst { it.texts() == waist }
            field = if (label < 0) null else sheet.drop(label).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
            field != null
        }
        // SetText enters 82 into the field as typed text.
        field!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("82"))
        val save = menu.getString(2132020856)
        // The tap happens inside the wait: the lambda returns true only once a clickable node
        // containing the save text exists and its click action has returned true.
        awaitTasks("the measures are saved") {
            sheets().firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && semanticsTexts(it).contains(save) }
                ?.let { it.config[SemanticsActions.OnClick].action!!.invoke() } == true
        }

        awaitTasks("the waist is stored") {
            // The stored local user is polled, because the save completes asynchronously.
            runBlocking { component.createRecipeRepository().getLocalUser() }?.bodyMeasures?.any { it.waist == 82.0 } == true
        }
        // Exactly one measure must be stored, so the save added a single entry and no duplicate.
        assertEquals(listOf(82.0), runBlocking { component.createRecipeRepository().getLocalUser() }!!.bodyMeasures.map { it.waist })
    }

    /** A body fat saved for a day the month chart has no entry for becomes that day's entry, and the save reports back. */
    @Test
    fun aBodyFatSavedForADayWithoutAChartEntryIsAddedToTheChart() {
        val uid = storeSignedInDayWithLunch("body-fat-new-day", premium = true).id
        val day = Date()
        // The view model comes from provider27 of a dependency graph built on the component; the
        // save below starts only after it reports its first load.
        val viewModel = DependencyGraph(component, null).provider27.get() as ProgressTrackerViewModel
        awaitTasks("the view model's first load") { viewModel.hasLoaded }
        var saved = false
        runBlocking {
            // save is a suspend call, so runBlocking returns only after it has finished, and saved
            // can be checked right after.
            SaveMeasureContinuation(viewModel, ZalreTec(BodyMesureModel.generateZalreTecID(day, uid), day, fatPercentage = 21.5)) { saved = true }.save()
        }
        assertTrue(saved)
        // The month chart state is keyed by the day formatted as dd-MM-yyyy; today's key must now
        // map to an entry with a fat percentage of 21.5.
        assertEquals(21.5, viewModel.monthChartDataState.value[SimpleDateFormat("dd-MM-yyyy").format(day)]!!.fatPercentage)
    }
}
