@file:JvmName("AppContextProvider")

package freetrial

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.compose.compiled.runComposable
import app.paywall2.PaywallViewModel
import com.dalrivo.technologies.Draleto.R
import listeners.PlanSelectionListener

// The free-trial paywall's compose part (PayWallFreeTrialFragment's lostTrialBottomSheet, through
// app.paywall2.PayWallFreeTrialContent) in the compiled form the Java calls: its arguments, then the
// composer and the changed flags. No file tells the screen's look: it lists the paywall's products
// and hands the one tapped to the fragment's helper (ProxyHandler.onPlanSelected selects it in the
// view model), which is all its arguments give it.

/** FreeTrialPlans(listener, activity) */
fun FreeTrialScreen(listener: PlanSelectionListener, activity: FragmentActivity, composer: Composer, changed: Int) =
    runComposable(composer, changed) { FreeTrialPlans(listener, activity) }

/** One row per product of the activity's paywall view model (its price); the selected one is marked. */
@Composable
fun FreeTrialPlans(listener: PlanSelectionListener, activity: FragmentActivity) {
    val viewModel = remember(activity) { ViewModelProvider(activity)[PaywallViewModel::class.java] }
    val products = viewModel.products.observeAsState(viewModel.products.value).value.orEmpty()
    val selected = viewModel.uiState.collectAsState().value.productSelected
    Column(modifier = Modifier.fillMaxWidth()) {
        for (product in products) {
            Text(
                text = product.price,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 5.dp)
                    .background(
                        if (product.storeID == selected) colorResource(R.color.principal) else Color.Transparent,
                        RoundedCornerShape(10.dp),
                    )
                    .clickable { listener.onPlanSelected(product.storeID) }
                    .padding(15.dp),
            )
        }
    }
}
