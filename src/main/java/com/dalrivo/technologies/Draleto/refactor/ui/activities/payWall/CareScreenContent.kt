package com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.paywall2.PaywallViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallProductUiState

/**
 * The paywall's plans page (PayWallFragment): the plans of the current paywall state, one of them
 * selected (PaywallUIState.productSelected), and the button that buys the selected plan through the
 * store's billing flow (PaywallViewModel.startPurchase). Whether the user gets premium is the store's
 * answer; nothing here grants it. Opened from the assistant or Draleto Geass
 * ([isTallariaOrDraleto]), the yearly plan of the state is selected first, since those features come
 * with the yearly plans.
 */
@Composable
fun CareScreenContent(viewModel: PaywallViewModel, isTallariaOrDraleto: Boolean) {
    val uiState by viewModel.uiState.collectAsState()
    val loadedProducts by viewModel.productsLiveData.observeAsState()
    val context = LocalContext.current

    LaunchedEffect(isTallariaOrDraleto, uiState.products) {
        if (isTallariaOrDraleto) {
            val yearly = uiState.paywallState?.let { uiState.fetchProductsYearlyByState() }
            if (yearly != null && uiState.productSelected != yearly.storeID) {
                viewModel.setProductSelected(yearly.storeID)
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.paywall_title),
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.payWall_version_three_subtitle),
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(24.dp))
        for (product in uiState.products) {
            PlanCard(
                product = product,
                selected = product.storeID == uiState.productSelected,
                onSelect = { viewModel.setProductSelected(product.storeID) },
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
        Spacer(modifier = Modifier.height(12.dp))
        // The button buys the loaded store product of the selected plan; while the products are not
        // loaded (or the selected plan has none) it stays disabled.
        val product = loadedProducts?.firstOrNull { it.storeID == uiState.productSelected }
        val activity = context.findActivity()
        Button(
            onClick = {
                if (product != null && activity != null) {
                    viewModel.startPurchase(activity, product, 0)
                }
            },
            enabled = product != null && activity != null,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(R.string.continue_))
        }
    }
}

@Composable
private fun PlanCard(product: PaywallProductUiState, selected: Boolean, onSelect: () -> Unit) {
    OutlinedCard(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onSelect),
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(if (selected) 2.dp else 1.dp, if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline),
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected = selected, onClick = onSelect)
            Column(modifier = Modifier.padding(start = 8.dp)) {
                Text(text = product.productTitle, style = MaterialTheme.typography.titleMedium)
                Text(text = product.priceTotalLabel, style = MaterialTheme.typography.bodyMedium)
                Text(text = product.priceByMonth, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/** The activity a context belongs to, through its wrappers; null for a context of no activity. */
private fun Context.findActivity(): Activity? {
    var current: Context? = this
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}
