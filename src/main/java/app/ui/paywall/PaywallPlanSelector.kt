/*
 * Draws the family paywall's product list from the uiState it is handed and writes a tap into the
 * handler's own state. The selection is never held here: a row shows as selected only when the
 * caller passes back a uiState whose productSelected is the tapped product.
 */
package app.ui.paywall

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallUIState

/**
 * The family paywall's plans: one row a product of [uiState] (its title and total price), the
 * selected one ([PaywallUIState.productSelected]) marked; a tap selects the row's product in the
 * handler's state, which the buy button reads.
 */
@Composable
fun PaywallPlanSelector(uiState: PaywallUIState, handler: PaywallButtonsHandler) {
    Column(modifier = Modifier.padding(horizontal = 20.dp)) {
        // Rows keep the order of uiState.products; an empty list draws nothing.
        uiState.products.forEach { product ->
            val selected = product.storeID == uiState.productSelected
            // A row is marked when its storeID equals productSelected, so at most rows with that
            // id are marked and none when nothing matches; a tap copies the state, changing only
            // productSelected.
            Surface(
                shape = RoundedCornerShape(12.dp),
                border = BorderStroke(if (selected) 2.dp else 1.dp, if (selected) MaterialTheme.colorScheme.primary else Color.LightGray),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { handler.state.value = handler.state.value.copy(productSelected = product.storeID) },
            ) {
                Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    // With onClick null the radio button only displays, so its taps go to the
                    // Surface's clickable.
                    RadioButton(selected = selected, onClick = null)
                    // weight(1f) lets the title take the room left, which pushes the price to the
                    // row's end.
                    Text(text = product.productTitle, modifier = Modifier.weight(1f).padding(horizontal = 8.dp))
                    Text(text = product.priceTotalLabel)
                }
            }
            // The gap follows every row, the last one included.
            Spacer(Modifier.height(10.dp))
        }
    }
}
