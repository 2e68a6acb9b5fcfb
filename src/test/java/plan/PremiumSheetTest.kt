/*
 * Opens the day page of a premium user, taps the premium shortcut, and waits for the bottom-sheet
 * dialog and its plan prices to appear. It then checks that the sheet's "price · monthly price"
 * texts match, in order, the products held by the page's meal record view model. The page and the
 * sheet are both read through Compose semantics trees. AppProcess.Rule and the sign-out after each
 * test keep runs apart.
 */
package plan

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterShortcutsPremium
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.AppProcess
import testing.semanticsNodes
import testing.semanticsTexts

/** The premium shortcut of the day page opens the premium sheet (PremiumSheetContent) with the store's plans. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class PremiumSheetTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private val day = SignedInDayPage()

    @Test
    fun thePremiumShortcutShowsTheStoresPlans() {
        day.open(premium = true)
        val row = day.row { it is PlanAdapterShortcutsPremium }
        val label = day.menu.getString(R.string.shortcut_premium_plan)
        // The last node whose text equals the label is taken. The text node itself may have no
        // click action, so the loop below climbs to its nearest clickable ancestor, and a null
        // parent ends the climb with an exception.
        var shortcut = semanticsNodes(row).last { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
        while (shortcut.config.getOrNull(SemanticsActions.OnClick) == null) shortcut = shortcut.parent!!
        shortcut.config[SemanticsActions.OnClick].action!!()
        day.await("the premium sheet") { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // Waiting on a price text means the products have loaded into the sheet, not just that the
        // dialog is showing. Without this wait, the comparison below could see no plan rows.
        day.await("the store's plans") { semanticsTexts(sheet).any { it.startsWith("$89.99") } }
        val products = day.page()!!.mealRecordViewModel.productsLiveData.value!!
        // Only texts containing " · " count as plan rows, so their count and order must equal the
        // product list's exactly.
        assertEquals(products.map { "${it.price} · ${it.priceByMonth}" }, semanticsTexts(sheet).filter { it.contains(" · ") })
    }
}
