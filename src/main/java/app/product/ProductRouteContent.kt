package app.product

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.compose.compiled.runComposable
import app.paywall.CheckoutRoute
import app.paywall.PaywallRoutePage
import app.paywall.PriveRiaRoute
import app.paywall.productLines
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallProductUiState

/**
 * The compose paywall's product route: the product as the store priced it ([productUiState]: its
 * title and yearly, monthly and daily prices), the way on to the checkout (or to the family plan
 * when that is the product) and the way back. The view model, family plan, user and context states
 * are kept as given.
 */
class ProductRouteContent(
    private val backStack: l5.g_2,
    private val viewModelRef: kotlin.jvm.internal.A_2,
    private val priveRiaState: State<*>?,
    private val userState: State<*>?,
    private val productUiState: PaywallProductUiState?,
    private val productsState: State<*>?,
    private val context: Context,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(route: Any?, composer: Any?, changed: Any?): Any? {
        runComposable(composer as Composer, (changed as Number).toInt()) {
            val product = productUiState
            val lines = if (product != null) {
                listOf(product.productTitle, product.priceTotalLabel, product.priceByMonth)
            } else {
                productLines(productsState)
            }
            val next = if (product?.isPriveria() == true) PriveRiaRoute else CheckoutRoute
            PaywallRoutePage(
                stringResource(R.string.paywall_route_main),
                lines,
                listOf(
                    stringResource(R.string.continue_) to { backStack.add(next); Unit },
                    stringResource(R.string.close) to { backStack.removeLastOrNull(); Unit },
                ),
            )
        }
        return Unit
    }
}
