package plan

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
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

/** The premium shortcut of the day page opens the premium sheet (PremiumSheetContent) with the store's plans. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class PremiumSheetTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private val day = SignedInDayPage()

    private fun nodes(view: View): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        if (view is RootForTest) return all(view.semanticsOwner.unmergedRootSemanticsNode)
        return if (view is ViewGroup) (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) } else emptyList()
    }

    private fun texts(view: View) = nodes(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    @Test
    fun thePremiumShortcutShowsTheStoresPlans() {
        day.open(premium = true)
        val row = day.row { it is PlanAdapterShortcutsPremium }
        val label = day.menu.getString(R.string.shortcut_premium_plan)
        var shortcut = nodes(row).last { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
        while (shortcut.config.getOrNull(SemanticsActions.OnClick) == null) shortcut = shortcut.parent!!
        shortcut.config[SemanticsActions.OnClick].action!!()
        day.await("the premium sheet") { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        day.await("the store's plans") { texts(sheet).any { it.startsWith("$89.99") } }
        val products = day.page()!!.mealRecordViewModel.productsLiveData.value!!
        assertEquals(products.map { "${it.price} · ${it.priceByMonth}" }, texts(sheet).filter { it.contains(" · ") })
    }
}
