package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ui.cancelationFlow

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.hilt.navigation.compose.hiltViewModel
import app.paywall.ShowCancellationFlow
import app.paywall2.PaywallViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The cancellation flow's screen ([ShowCancellationFlow]): the user's plan against its regular
 * price. The user's store subscription and the store's products are loaded here into the paywall
 * view model the screen shares with its activity. Keeping the plan leaves the flow ([onBack]);
 * going on with the cancellation opens Play's subscriptions page (in the Play Store app, else in
 * the browser), where a store subscription is cancelled.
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
    ShowCancellationFlow(Modifier, onBack = onBack, onCancel = onBack, onCancelPlan = { openPlaySubscriptions(context) })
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
