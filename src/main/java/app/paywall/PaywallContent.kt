package app.paywall

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import app.options.OptionStyle
import app.priveria.ui.PaywallActions
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient

// Written from app.actions2.ColumnDataLambda (kind 1) and OptionSelectLambda (kind 5), the callers (compiled form).
object PaywallContent {
    /**
     * The space below a paywall column's list: [perItem] dp for each row of [columnData] on top of
     * [base] dp, so the list's last row clears what floats over the column's bottom.
     */
    @JvmStatic
    fun extraBottomSpace(columnData: List<*>, base: Float, perItem: Float, composer: Composer, changed: Int) =
        runComposable(composer, changed) { Spacer(Modifier.height((base + perItem * columnData.size).dp)) }

    /**
     * The store's plans as rows (price, and price by month at the end); the row of [selectedStoreId] has
     * the selected border, and a tap selects that plan (PaywallActions.handleAction).
     */
    @JvmStatic
    fun paywallProducts(
        selectedStoreId: String, actions: PaywallActions, products: List<*>, style: OptionStyle, composer: Composer, changed: Int,
    ) = runComposable(composer, changed) {
        Column(Modifier.fillMaxWidth()) {
            for (product in products.filterIsInstance<ProductBillingClient>()) {
                val shape = RoundedCornerShape(12.dp)
                val border = if (product.storeID == selectedStoreId) style.selectedBorder else style.border
                Row(
                    Modifier.fillMaxWidth().padding(vertical = 6.dp).border(1.dp, border, shape)
                        .background(style.background, shape).clickable { actions.handleAction(product.storeID) }.padding(16.dp)
                ) {
                    Text(product.price, Modifier.weight(1f), color = style.text)
                    Text(product.priceByMonth, color = style.text)
                }
            }
        }
    }
}
