package app.priveria.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import app.paywall.PaywallProductCard
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient

/** The family plan's product pager card, as AttributionPagerContent calls it in compiled form. */
object ProductPagerItem {
    /**
     * [product]'s card (its title and prices, PaywallProductCard) in [modifier] (the pager's click and
     * fade); the selected card is outlined, and tapping a card beside it brings it to the centre
     * ([onSelect]). [clients] is the pager's list, which the card doesn't read.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ProductCard(
        product: ProductBillingClient,
        clients: List<ProductBillingClient>,
        isSelected: Boolean,
        modifier: Modifier,
        onSelect: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer, changed) {
        val uiState = product.fetchPaywallProductUiState(LocalContext.current)
        val outline = if (isSelected) Modifier.border(BorderStroke(2.dp, MaterialTheme.colorScheme.primary), RoundedCornerShape(12.dp))
        else Modifier.clickable(onClick = onSelect)
        Box(modifier.then(outline)) {
            PaywallProductCard.ProductCard(uiState, "", androidx.compose.runtime.currentComposer, 0)
        }
    }
}
