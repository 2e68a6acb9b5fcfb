package app.premium

import android.content.Intent
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity

/** Opens the paywall from [activity], with where it was opened from ([origin]) as ViewUtils.showPaywall passes it. */
fun openPremiumScreen(activity: FragmentActivity, origin: String) {
    activity.startActivity(Intent(activity, PayWallActivity::class.java).putExtra("PAYWALL_COMES_FROM", origin))
}

/**
 * The premium sheet (PremiumSheetContent, opened by the plan's PlanModalReactivePremium): the store's
 * plans at their prices ([premium]'s products, a progress indicator while they are asked for) and the
 * button that opens the paywall from [origin].
 */
@androidx.compose.runtime.Composable
@Suppress("UNUSED_PARAMETER")
fun ReactivePremiumSheet(
    planViewModel: app.planner2.PlanViewModel,
    paywallViewModel: app.paywall2.PaywallViewModel,
    homeViewModel: app.pushnotification.sheet.HomeViewModel,
    sessionContext: app.session.SessionContext,
    premium: app.premium.model.PremiumState,
    sharedContext: app.shared.SharedContext,
    activity: androidx.fragment.app.Fragment,
    origin: String,
) {
    val modifier = androidx.compose.ui.Modifier.padding(horizontal = 20.dp, vertical = 8.dp)
    androidx.compose.material3.Text(
        androidx.compose.ui.res.stringResource(com.dalrivo.technologies.Draleto.R.string.premium),
        modifier, fontSize = 20.sp,
    )
    val products = premium.products
    if (products == null) {
        androidx.compose.material3.CircularProgressIndicator(modifier)
    } else {
        for (product in products) {
            androidx.compose.material3.Text("${product.price} · ${product.priceByMonth}", modifier, fontSize = 15.sp)
        }
    }
    androidx.compose.material3.Button(
        onClick = { openPremiumScreen(activity.requireActivity(), origin) },
        modifier = modifier,
    ) {
        androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.dalrivo.technologies.Draleto.R.string.continue_))
    }
}
