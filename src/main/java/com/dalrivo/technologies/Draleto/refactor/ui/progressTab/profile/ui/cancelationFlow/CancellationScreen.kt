package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ui.cancelationFlow

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.paywall.ManageSubscriptionCancelled
import app.paywall.ScreenEventHandlers
import app.paywall.ShowCancellationFlow
import cancellation.HelpUsToImprove
import app.paywall2.PaywallViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The cancellation flow's screen ([ShowCancellationFlow]): the user's plan against its regular
 * price. The user's store subscription and the store's products are loaded here into the paywall
 * view model the screen shares with its activity. Keeping the plan leaves the flow ([onBack]);
 * going on with the cancellation asks why first (HelpUsToImprove: the first commit's survey, as
 * ScreenEventHandlers kind 0 draws it), whose Continue stores the reasons and goes on to the last
 * step (ManageSubscriptionCancelled), which opens Play's subscriptions page (in the Play Store app,
 * else in the browser), where a store subscription is cancelled, and leaves the flow; the survey's
 * back returns to the offer.
 */
@Composable
fun CancellationScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val activity = LocalView.current.context as? ComponentActivity
    if (activity != null) {
        val viewModel = hiltViewModel<PaywallViewModel>(activity)
        LaunchedEffect(Unit) {
            withContext(Dispatchers.IO) {
                viewModel.fetchProducts()
                viewModel.loadProductState()
            }
        }
    }
    val backStack = remember { NavBackStack<NavKey>() }
    when (backStack.lastOrNull()) {
        HelpUsToImprove -> ScreenEventHandlers(backStack, 0).invoke(HelpUsToImprove, currentComposer, 0)
        ManageSubscriptionCancelled -> LaunchedEffect(Unit) {
            openPlaySubscriptions(context)
            onBack()
        }
        else -> ShowCancellationFlow(Modifier, onBack = onBack, onCancel = onBack, onCancelPlan = { backStack.add(HelpUsToImprove) })
    }
}

private const val PLAY_SUBSCRIPTIONS = "https://play.google.com/store/account/subscriptions"

/** Play's subscriptions page, in the Play Store app when it is installed. */
private fun openPlaySubscriptions(context: Context) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_SUBSCRIPTIONS)).setPackage("com.android.vending")
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_SUBSCRIPTIONS)))
    }
}
