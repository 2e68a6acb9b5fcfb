package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.cancelSubscription

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.paywall2.PaywallViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.dalrivo.technologies.Draleto.R

/** The screen number the offer's product load is logged under. */
const val EXCLUSIVE_OFFER_SCREEN = 7

/**
 * The exclusive offer shown to a user who is cancelling: a reminder of what they give up, the
 * yearly plan's price as the store gives it and a button that starts the store's purchase flow
 * for it ([PaywallViewModel.launchBillingFlow]). The store's answer reaches the screen through the
 * purchase listener; when there is no offer to buy (the store offers none, or no activity hosts
 * the screen) [onPurchasesUpdated] gets ITEM_UNAVAILABLE at once. Nothing is granted here.
 */
@Composable
fun ExclusiveOfferContent(
    onPurchasesUpdated: (BillingResult, MutableList<Purchase>?) -> Unit,
    viewModel: PaywallViewModel,
) {
    val context = LocalContext.current
    val products = remember(viewModel) { viewModel.fetchProducts(EXCLUSIVE_OFFER_SCREEN) }
    products.observeAsState()
    val offer by viewModel.offerState.collectAsState()

    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.cancel_offer_are_u_sure),
            fontSize = 22.sp,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(R.string.cancel_offer_you_wont_have_this_offer),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )
        offer?.let { Text(text = it.price, fontSize = 28.sp) }
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                val product = offer
                val activity = context.findActivity()
                if (product != null && activity != null) {
                    viewModel.launchBillingFlow(activity, product)
                } else {
                    val unavailable = BillingResult.newBuilder()
                        .setResponseCode(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE)
                        .build()
                    onPurchasesUpdated(unavailable, null)
                }
            },
        ) {
            Text(text = stringResource(R.string.accept))
        }
    }
}

/** The activity behind a (possibly wrapped) context, or null. */
private fun Context.findActivity(): Activity? {
    var current: Context? = this
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}
