/*
 * Draws a plan-change paywall made of a toolbar, a lazy list of product cards built from the view
 * model's products, and a loading indicator while loadingObserve is true. Each card wraps a
 * product with a flag that is true when it equals productPriceState's product, and tapping a card
 * stores that product's UI state in selectedProduct. A LaunchedEffect keyed on the collected
 * purchase state processes each purchase through the fragment entry with the stored selection's
 * store ID, or forwards billing errors to the view model. A purchase is therefore processed only
 * if a card was tapped before the state changed.
 */
package app.paywall

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment as C_2
import toolbar.NavigationIcon as ToolbarIcon
import app.navigation.FragmentComponentEntry
import app.paywall2.PaywallViewModel
import app.sync.ErrorSentinel
import app.sync.PurchasedSentinel
import app.pricing.ProductPriceState
import app.toolbar.PaywallToolbar
import app.ui.compose2.ComposeSupportHelpers
import app.ui.modifiers.clickableItem as clickableAction
import app.util.dates.AppUtils
import app.ui.helpers2.AppUiHelpers.findComponentActivity
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallProductUiState

/**
 * Draws one selectable card showing the plan title, a monthly price and a trailing indicator, and
 * reports taps with the same ChartLayout it received.
 */
@Composable
public fun renderProductCard(
    product: ChartLayout?,
    onClick: (ChartLayout?) -> Unit
) {
    val cardPadding = 20.dp
    // The two lets never both apply: a selected card gets a filled rounded background plus a 1dp
    // border, an unselected card gets a different fill, and a null product keeps only the outer
    // padding and width.
    val cardModifier = Modifier
        .padding(horizontal = cardPadding)
        .fillMaxWidth()
        .let { modifier ->
            if (product != null && product.isSelected) {
                modifier.then(
                    Modifier
                        .background(
                            AppUtils.colorFromResource(2131100953), RoundedCornerShape(
                                10.dp
                            )
                        )
                        .border(1.dp, AppUtils.colorFromResource(2131100954), RoundedCornerShape(10.dp))
                )
            } else {
                modifier
            }
        }
        .let { modifier ->
            if (product != null && !product.isSelected) {
                modifier.then(
                    Modifier.background(AppUtils.colorFromResource(2131100952), RoundedCornerShape(10.dp))
                )
            } else {
                modifier
            }
        }

    // The inner padding comes after the background in the chain, so the background also covers the
    // space around the content.
    Row(
        modifier = cardModifier
            .padding(start = 14.dp, top = 16.dp, end = cardPadding, bottom = 16.dp)
            .clickableAction { onClick(product) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The UI state is rebuilt on each recomposition from the wrapped product with the
        // CHANGE_PLAN source; a null product gives null here and empty texts below.
        val productUi = product?.product?.fetchPaywallProductUiState(
            paywallProductUIStateSource = ProductBillingClient.PaywallProductUIStateSource.CHANGE_PLAN
        )
        Column {
            Row {
                Text(
                    text = productUi?.productTitle ?: "",
                    style = LocalTextStyle.current.copy(
                        color = AppUtils.colorFromResource(2131099815),
                        fontSize = 15.sp,
                        fontFamily = FontFamily(Font(2131296287))
                    )
                )
                // The extra label shows only for the two family plan store IDs; a null productUi
                // yields a null storeID, which matches neither.
                if (productUi?.storeID in listOf("family_plan", "family_plan_free_trial")) {
                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = ComposeSupportHelpers.string(2132019480),
                        style = LocalTextStyle.current.copy(
                            color = AppUtils.colorFromResource(2131099815),
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(2131296286))
                        )
                    )
                }
            }


            Spacer(Modifier.height(10.dp))
            Text(
                text = productUi?.priceByMonth ?: "",
                style = LocalTextStyle.current.copy(
                    color = AppUtils.colorFromResource(2131099815),
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(2131296286))
                )
            )
        }

        // The weighted spacer takes the remaining row width, pushing the indicator to the end
        // edge.
        Spacer(Modifier.weight(1f))
        // The check icon follows isSelected, which marks the current plan rather than the tapped
        // one.
        if (product != null && product.isSelected) {
            Image(
                painter = painterResource(id = R.drawable.ic_check_rounded_gray),
                contentDescription = "",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(AppUtils.colorFromResource(2131099815))
            )
        } else {
            // Empty circle shown for plans that are not the current one
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .background(Color.Transparent, CircleShape)
                    .border(1.2.dp, AppUtils.colorFromResource(2131099815), CircleShape)
            ) {
            }
        }
    }
}

@Composable
public fun renderPaywallScreen(
    payWallFragment: C_2,
    payWallViewModel: PaywallViewModel?,
    valoresIniciales: FragmentComponentEntry?,
    productPriceState: ProductPriceState?,
    onBack: () -> Unit
) {
    val localContext = LocalContext.current
    val localView = LocalView.current
    var activityContext = findComponentActivity(localView.context)

    // Holds the UI state of the last tapped card; remember keeps it across recompositions but not
    // across configuration changes.
    val selectedProduct = remember { mutableStateOf<PaywallProductUiState?>(null) }
    var loadingObserve =
        remember { mutableStateOf<Boolean>(false) }
    // observeAsState subscribes to the entry's LiveData while this composable is in composition,
    // seeded with its current value, and is null when there is no entry.
    val res1 = valoresIniciales?.liveData?.let { liveData ->
        liveData.observeAsState(liveData.value)
    }

    val currentProduct = productPriceState?.product
    var lista =
        payWallViewModel?.products?.value
    // The cards are rebuilt when the list instance or the current product changes; for example
    // products [A, B] with currentProduct B give cards (A, false) and (B, true).
    val alreadyOwnedState = remember(lista, currentProduct) {
        derivedStateOf {
            payWallViewModel?.products?.value.orEmpty().map { ChartLayout(it, it == currentProduct) }
        }
    }
    val listState = rememberLazyListState()

    //// COLLECT STATES
    //// =========================================================================================
    val bannerState =
        payWallViewModel?.purchaseStateFlow?.let { mutableStateFlow ->
            mutableStateFlow.collectAsState()
        }
    val purchaseState =
        bannerState?.value // PurchaseState(Sealed Class)
    //// =========================================================================================

    LaunchedEffect(purchaseState) {
        // The effect restarts only when purchaseState changes by equality, so an equal value
        // emitted again does not reprocess purchases.
        when (val state = bannerState?.value) {
            is PurchasedSentinel -> {
                loadingObserve.value = true
                // With no tapped card the effect returns here, leaving the loading flag on.
                val storeId = selectedProduct.value?.storeID ?: return@LaunchedEffect
                for (purchase in state.purchases) {
                    payWallViewModel?.saveCode(storeId)
                    payWallViewModel?.setLoading(true)
                    // first() throws when a purchase lists no products.
                    valoresIniciales?.processPurchase(
                        purchase,
                        purchase.products.first(),
                        storeId,
                        null,
                        ChartEffectBlock(2, loadingObserve, localContext)
                    )
                }
            }

            is ErrorSentinel -> payWallViewModel?.handleBillingError(state.billingResult)
            else -> Unit
        }
    }

    //////// COMPOSE
    /////// ----------------------------------------------------------------------------------------
    Box(modifier = Modifier.fillMaxSize()) {

        // Box draws later children on top, so the column below is drawn over this indicator.
        if (loadingObserve.value) {
            app.ui.compose3.ComposeSupport.LoadingIndicator()
        }

        Column {
            val title = ComposeSupportHelpers.string(R.string.payWall_version_three_subtitle)
            // Keyed on onBack, the same wrapper lambda is reused until onBack changes.
            val backAction = remember(onBack) { { onBack() } }
            PaywallToolbar(icon = ToolbarIcon.EMPTY, onBackClick = backAction, title = title)

            Spacer(modifier = Modifier.height(10.dp))

            LazyColumn(
                state = listState,
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // A tap only updates selectedProduct for the purchase effect; the highlighted card
                // stays the one matching currentProduct.
                items(alreadyOwnedState.value) { item ->
                    renderProductCard(item) { clicked ->
                        selectedProduct.value = clicked?.product?.fetchPaywallProductUiState(
                            paywallProductUIStateSource = ProductBillingClient.PaywallProductUIStateSource.CHANGE_PLAN
                        )
                    }
                }
            }
        }
    }
}
