/*
 * Draws the paywall's product list as a compiled-form composable: runComposable takes the composer
 * and changed flags and runs a column that first drops down by topSpace dp, then shows one
 * bordered, tappable row per product of the UI state. The row keeps no selection state of its own;
 * the mark comes from comparing each product's storeID with uiState.productSelected. A tap only
 * forwards that storeID to ComponentActions.onProductSelected.
 */
package app.paywall

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.adapter2.ComponentActions
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallUIState

// Written from app.calendar.week.ComposeCallLambda (form 1), its only caller (compiled form).

/**
 * The paywall's products of [uiState] below [topSpace] dp: one row a product (title and total
 * price), the selected one marked; a tap hands the product's store id to [actions]. Nothing is
 * drawn for a null state.
 */
fun paywallContent(uiState: PaywallUIState?, actions: ComponentActions, topSpace: Float, modifier: Modifier?, composer: Composer, changed: Int) =
    runComposable(composer, changed) {
        // A null modifier falls back to the plain Modifier, and the 20 dp side padding is added to
        // either one.
        Column(modifier = (modifier ?: Modifier).padding(horizontal = 20.dp)) {
            Spacer(Modifier.height(topSpace.dp))
            // With a null state or a null product list the loop is skipped, so only the top spacer
            // is drawn.
            uiState?.products?.forEach { product ->
                val selected = product.storeID == uiState.productSelected
                // A selected row gets a 2 dp dark grey border and any other row a 1 dp light grey
                // one; the whole card takes the tap.
                Surface(
                    shape = RoundedCornerShape(12.dp),
                    border = BorderStroke(if (selected) 2.dp else 1.dp, if (selected) Color.DarkGray else Color.LightGray),
                    modifier = Modifier.fillMaxWidth().clickable { actions.onProductSelected(product.storeID) },
                ) {
                    Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                        // With a null onClick the radio button only shows the state, and taps
                        // reach the card's clickable instead.
                        RadioButton(selected = selected, onClick = null)
                        // The title takes all the spare width, which pushes the total price to the
                        // row's end.
                        Text(text = product.productTitle, modifier = Modifier.weight(1f).padding(horizontal = 8.dp))
                        Text(text = product.priceTotalLabel)
                    }
                }
                // The 10 dp gap follows every row, the last one included.
                Spacer(Modifier.height(10.dp))
            }
        }
    }
