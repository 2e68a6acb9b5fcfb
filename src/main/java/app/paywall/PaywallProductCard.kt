/*
 * Draws one paywall product as a Material card. ProductCard is the compiled-form entry point, and
 * runComposable wraps it around the private ProductCardContent. A non-empty bestOfferLabel adds
 * the badge text and also gives the card a 2 dp primary-colour border. An empty label leaves the
 * card with no border and three text lines.
 */
package app.paywall

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallProductUiState

/**
 * A paywall product's card (ComposableLambdaDispatcher kind 9): its title, total price and price
 * per month, with [bestOfferLabel] above them when it isn't empty (the best offer's badge).
 */
object PaywallProductCard {

    @JvmStatic
    fun ProductCard(uiState: PaywallProductUiState, bestOfferLabel: String, composer: Composer, changed: Int) {
        runComposable(composer, changed) { ProductCardContent(uiState, bestOfferLabel) }
    }
}

@Composable
private fun ProductCardContent(uiState: PaywallProductUiState, bestOfferLabel: String) {
    // A null border leaves the card without an outline when there is no badge.
    Card(
        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
        border = if (bestOfferLabel.isNotEmpty()) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null,
        colors = CardDefaults.cardColors(),
    ) {
        Column(Modifier.padding(16.dp)) {
            // This is the same test as for the border, so the badge and the outline always appear
            // together.
            if (bestOfferLabel.isNotEmpty()) {
                Text(bestOfferLabel, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)
            }
            // Below the badge come the bold title, then the total price, then the price per month.
            Text(uiState.productTitle, fontWeight = FontWeight.Bold)
            Text(uiState.priceTotalLabel)
            Text(uiState.priceByMonth)
        }
    }
}
