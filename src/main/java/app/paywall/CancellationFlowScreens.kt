/*
 * Renders a cancellation screen that offers the user a discounted plan instead of cancelling. It
 * reads the current product and the list of available products from view models scoped to the
 * hosting activity. The offer's UI state is paired with its regular-price equivalent, and the
 * screen derives a discount percentage and a price difference from the two. Two side-by-side cards
 * show the regular and offer prices, a pill shows the saving, and two buttons hand control back
 * through the onCancel and onCancelPlan callbacks. Every view-model read is null-safe, so the
 * screen still composes with default values when no activity is found.
 */
package app.paywall

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import app.paywall2.PaywallViewModel
import app.pushnotification.sheet.HomeViewModel
import app.ui.buttons.Button
import toolbar.NavigationIcon as IconType
import toolbar.ActionIcon as TrailingContentType
import app.ui.header.CreateIcon

import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient

import kotlin.math.roundToInt

@Composable
fun ShowCancellationFlow(
    modifier: Modifier,
    onBack: () -> Unit,
    onCancel: () -> Unit,
    onCancelPlan: () -> Unit,
) {
    // Passed below when building the product UI state for the cancellation source.
    val context: Context = LocalContext.current
    // The safe cast yields null when the view's context is not a ComponentActivity, for example a
    // wrapped context; the view models then stay null.
    val activity = LocalView.current.context as? ComponentActivity

    // Both stay null without an activity, and every later read goes through safe calls, so the
    // defaults (empty currency, empty product list, "0%") apply instead of a crash.
    var homeViewModel: HomeViewModel? = null
    var viewModel: PaywallViewModel? = null
    if (activity != null) {
        // Passing the activity as owner scopes both view models to the activity rather than to a
        // navigation entry, so they are shared with other screens that use the same owner.
        homeViewModel = hiltViewModel<HomeViewModel>(activity)
        viewModel = hiltViewModel<PaywallViewModel>(activity)
    }
    homeViewModel?.userLiveData?.let { it.observeAsState(it.value) }
    // Collecting as state makes each new paywall state recompose this function, which in turn
    // reruns the remember blocks keyed on the derived UI states.
    val productsState = viewModel?.paywallState?.collectAsState()
    // This is read again whenever the product's currency symbol changes, and is empty when no
    // product is loaded yet.
    var priceCurrency by remember(productsState?.value?.product?.priceCurrencySymbol) {
        mutableStateOf(
            productsState?.value?.product?.priceCurrencySymbol ?: ""
        )
    }

    // UI state of the product currently held by the paywall state, built for the cancellation
    // flow; it is null while no product is loaded.
    val productUIState = productsState?.value?.product?.fetchPaywallProductUiState(context, ProductBillingClient.PaywallProductUIStateSource.CANCELLATION_FLOW)
    // A plain read of the current value, falling back to an empty list when there is no view
    // model.
    val products = viewModel?.availableProducts?.value ?: emptyList()
    // Looks up the regular-price counterpart of the offered product among the available products
    // by store ID; an empty ID is passed when no offer state exists.
    val productUIStateNonOfferEquivalent= ProductBillingClient.getProductUIStateNonOfferEquivalent(productUIState?.storeID ?: "", products)
    // Starts at zero, so widthIn has no effect until the first layout pass has measured a card.
    var optionMinWidth by remember {
        mutableStateOf(
            0.dp
        )
    }
    // The discount is the share of the regular price saved. For example, 30.0 / 40.0 = 0.75 gives
    // "25%". Without a regular price the ratio is 1.0. Without an offer price the ratio is 1.0,
    // which gives "0%". It is recomputed only when either UI state changes.
    val discount by remember(productUIState, productUIStateNonOfferEquivalent) {
        val ratio = productUIState?.priceDouble?.let { lowerPrice ->
            val midPrice = productUIStateNonOfferEquivalent?.priceDouble ?: return@let 1.0
            lowerPrice / midPrice
        } ?: 1.0
        mutableStateOf(
            "${((1.0 - ratio) * 100).roundToInt()}%"
        )
    }
    // Keyed on the same two UI states as the discount, so both values are recomputed together.
    val priceByMonth by remember(productUIState, productUIStateNonOfferEquivalent) {
        // Each price is rounded before subtracting, so 9.6 and 4.4 become 10 and 4 and give 6, not
        // the 5.2 an exact subtraction would give; a missing price counts as 0.
        val midPrice = productUIStateNonOfferEquivalent?.priceDouble?.roundToInt() ?: 0
        val lowerPrice = productUIState?.priceDouble?.roundToInt() ?: 0
        // The currency prefix is the symbol held in priceCurrency when this block last ran.
        mutableStateOf(
            "$priceCurrency${midPrice - lowerPrice}"
        )
    }
    // Keyed on Unit, so the log is written once each time this screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        // The logger receives a holder containing the view model as it was at first composition,
        // which may be null.
        CancelFlowOfferAlertLogger(kotlin.jvm.internal.Ref.ObjectRef<PaywallViewModel?>().also { it.element = viewModel }).log()
    }
    val density = LocalDensity.current
    // The column fills the screen and scrolls vertically, so the content stays reachable on short
    // displays.
    Column(
        verticalArrangement = Arrangement.Top,
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
    ) {
        // Header with a back arrow and no trailing content; the arrow runs onBack.
        CreateIcon(
            IconType.ARROW,
            TrailingContentType.EMPTY,
            backIconOnClick = onBack,
        )
        Spacer(modifier = Modifier.weight(1f))
        // The title string is formatted with the discount percentage, such as "25%".
        BasicText(
            text = stringResource(R.string.cancellation_of_plan_title, discount),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 40.dp),
            style = LocalTextStyle.current.copy(
                color = colorResource(2131099815),
                fontSize = 22.sp,
                fontFamily = FontFamily(Font(2131296287)),
                textAlign = TextAlign.Center,
            ),
        )
        Spacer(modifier = Modifier.height(40.dp))
        // Two cards of equal weight separated by a 10 dp spacer; the left one shows the regular
        // price and the right one the offer price.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Center,
        ) {
            // Regular-price card; its width is shared with the offer card through optionMinWidth.
            Column(
                modifier =
                    Modifier
                        .weight(1f)
                        .widthIn(min = optionMinWidth)
                        .background(
                            colorResource(2131100975),
                            RoundedCornerShape(10.dp)
                        )
                        // Both price cards grow to the widest measured card.
                        .onGloballyPositioned { coordinates ->
                            val measuredWidth = with(density) { coordinates.size.width.toDp() }
                            // Writing state here triggers another layout, and the width only ever
                            // grows, so the loop settles: cards measured at 150 dp and 170 dp both
                            // end at a 170 dp minimum, and equal widths write nothing more.
                            if (measuredWidth > optionMinWidth) {
                                optionMinWidth = measuredWidth
                            }
                        },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(13.dp))
                Image(
                    painter = painterResource(R.drawable.normal_comprarun_mes_ic),
                    contentDescription = "",
                    modifier = Modifier.width(70.dp),
                )
                Spacer(modifier = Modifier.height(8.dp))
                BasicText(
                    text = "Normal Price",
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                    style = LocalTextStyle.current.copy(
                        color = colorResource(2131099815),
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(2131296286)),
                        textAlign = TextAlign.Center,
                    ),
                )
                Spacer(modifier = Modifier.height(6.dp))
                // Shows the monthly price text of the regular-price state, not the rounded
                // difference computed above.
                BasicText(
                    text = productUIStateNonOfferEquivalent?.priceByMonth.toString(),
                    modifier = Modifier.padding(horizontal = 12.dp),
                    style = LocalTextStyle.current.copy(
                        color = colorResource(2131099815),
                        fontSize = 18.sp,
                        fontFamily = FontFamily(Font(2131296287)),
                        textAlign = TextAlign.Center,
                    ),
                )
                Spacer(modifier = Modifier.height(15.dp))
            }

            Spacer(modifier = Modifier.width(10.dp))
            // Offer card, set apart from the regular-price card by its own background and a 1 dp
            // border.
            Column(
                modifier =
                    Modifier
                        .weight(1f)
                        .widthIn(min = optionMinWidth)
                        .background(
                            colorResource(2131100976),
                            RoundedCornerShape(10.dp)
                        )
                        .border(
                            1.dp,
                            colorResource(2131100977),
                            RoundedCornerShape(10.dp)
                        )
                        .onGloballyPositioned { coordinates ->
                            val measuredWidth = with(density) { coordinates.size.width.toDp() }
                            // Same grow-only rule as the regular-price card, so whichever card
                            // measures wider sets the shared minimum.
                            if (measuredWidth > optionMinWidth) {
                                optionMinWidth = measuredWidth
                            }
                        },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(13.dp))
                Image(
                    painter = painterResource(R.drawable.ic_arrow_solid_10),
                    contentDescription = "",
                    modifier = Modifier.width(70.dp),
                )
                Spacer(modifier = Modifier.height(8.dp))
                BasicText(
                    text = "Your Price",
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                    style = LocalTextStyle.current.copy(
                        color = colorResource(2131099815),
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(2131296286)),
                        textAlign = TextAlign.Center,
                    ),
                )
                Spacer(modifier = Modifier.height(6.dp))
                // Monthly price text of the offer state.
                BasicText(
                    text = productUIState?.priceByMonth.toString(),
                    modifier = Modifier.padding(horizontal = 25.dp),
                    style = LocalTextStyle.current.copy(
                        color = colorResource(2131099815),
                        fontSize = 18.sp,
                        fontFamily = FontFamily(Font(2131296287)),
                        textAlign = TextAlign.Center,
                    ),
                )
                Spacer(modifier = Modifier.height(15.dp))
            }
        }
        Spacer(modifier = Modifier.height(30.dp))
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // Pill-shaped badge; the 100 dp corner radius is larger than the badge's height, so
            // both ends are fully rounded.
            Box(
                modifier = Modifier.background(
                    colorResource(2131100951),
                    RoundedCornerShape(100.dp)
                ).padding(horizontal = 12.dp, vertical = 6.dp),
            ) {
                // The summary string is formatted with the rounded price difference, including its
                // currency prefix.
                BasicText(
                    text =
                        stringResource(R.string.cancellation_of_plan_today_resumen_text,
                            priceByMonth,
                        ),
                    style = LocalTextStyle.current.copy(
                        color = colorResource(2131099815),
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(2131296287)),
                        textAlign = TextAlign.Center,
                    ),
                )
            }
        }
        Spacer(modifier = Modifier.weight(1f))
        // The first button runs onCancel.
        Button(
            modifier = Modifier.padding(horizontal = 20.dp),
            text = stringResource(R.string.words_keep_current_plan),
            onClick = onCancel,
        )
        Spacer(modifier = Modifier.height(10.dp))
        // The second button, drawn with its own background and content colours, runs onCancelPlan.
        Button(
            modifier = Modifier.padding(horizontal = 20.dp),
            text = stringResource(R.string.cancellation_of_plan_canel_button),
            backgroundColor = colorResource(2131100956),
            contentColor = 2131100955,
            onClick = onCancelPlan,
        )
        // A spacer the height of the navigation bar inset keeps the buttons above the system
        // navigation bar, and the next spacer adds a fixed 15 dp below that.
        Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        Spacer(modifier = Modifier.height(15.dp))
    }
}
