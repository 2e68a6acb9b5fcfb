package app.drawer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import app.planner.dataclass.PlanModalSealed
import app.planner2.PlanFragment2
import app.planner2.PlanViewModel
import app.premium.model.PremiumState
import app.pushnotification.sheet.HomeViewModel
import app.session.SessionContext
import com.google.android.material.bottomsheet.BottomSheetDialog
import plan.ui.models.PlanModalReactivePremium

/**
 * The plan's modal events as the plan page shows them: a PlanModalReactivePremium (the premium
 * shortcut, the settings' premium row, a server dialog's paywall button) opens the premium sheet
 * from its source; the event is consumed when shown.
 */
fun observePremiumSheet(fragment: PlanFragment2) {
    val events = fragment.plannerViewModel.modalEvent
    events.observe(fragment.viewLifecycleOwner) { event ->
        if (event is PlanModalReactivePremium) {
            events.value = null
            showPremiumSheet(fragment, event.source)
        }
    }
}

/** The premium sheet (PremiumSheetContent) in a bottom sheet over the plan, opened from [origin]. */
fun showPremiumSheet(fragment: PlanFragment2, origin: String): BottomSheetDialog {
    val planViewModel by fragment.activityViewModels<PlanViewModel>()
    val homeViewModel by fragment.activityViewModels<HomeViewModel>()
    val paywallViewModel = fragment.mealRecordViewModel
    val dialog = BottomSheetDialog(fragment.requireContext())
    val view = ComposeView(fragment.requireContext())
    view.setContent {
        val products by remember { paywallViewModel.loadProducts() }.observeAsState()
        val user by homeViewModel.userLiveData.observeAsState()
        val premiumState = remember { derivedStateOf { PremiumState(user?.isPremium == true, products) } }
        val modalState = remember { mutableStateOf<PlanModalSealed?>(PlanModalSealed.PlanModalReactivePremium(origin)) }
        val content = PremiumSheetContent(
            planViewModel, paywallViewModel, homeViewModel, SessionContext(user), fragment.preferences,
            fragment, modalState, premiumState,
        )
        Column(Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
            with(content) { SheetBody() }
        }
    }
    dialog.setContentView(view)
    dialog.show()
    return dialog
}
