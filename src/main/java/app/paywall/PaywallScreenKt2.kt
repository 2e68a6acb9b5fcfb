/*
 * Builds a Compose paywall screen that shows a discounted plan offer, a price summary, a feature
 * list and bottom action buttons. PaywallScreen gets activity-scoped view models, collects their
 * offer and discount-expiry flows as state, and derives a cancellation-flow product UI state from
 * the offer. It passes the raw offer, the derived UI state and the product list to PlanOptions and
 * PriceSummary. A loading overlay covers the screen while the discount-expiry value is in its
 * loading state. The other composables only draw what they are given and hold no shared state.
 */
package app.paywall

import androidx.activity.ComponentActivity
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import components.AppToolbar
import buttons.AppButton as PrimaryButton
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallProductUiState
import app.pushnotification.sheet.HomeViewModel
import java.util.Locale
import kotlin.math.roundToInt
import loading.LoadingOverlay
import offers.PaywallOffer
import app.paywall2.PaywallViewModel
import app.sync.Sentinel
import toolbar.ActionIcon as ToolbarActionIcon
import toolbar.NavigationIcon as ToolbarNavigationIcon

/**
 * Navigation and purchase callbacks come from the caller. Clicking the offer's claim button is
 * handled here by the view model, not by a callback. When the view's context is not a
 * ComponentActivity, both view models are null. The screen then shows empty text, and clicking
 * claim does nothing.
 */
@Composable
fun PaywallScreen(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
    onPrivacyClick: () -> Unit,
    onStartFreeTrialClick: () -> Unit
) {

    val context = LocalContext.current
    // The activity is taken from the view's context, not from LocalContext. Passing it as the
    // store owner below scopes both view models to the activity, so other screens of that activity
    // that use the same owner get the same instances.
    val activity = LocalView.current.context as? ComponentActivity
    val homeViewModel = activity?.let {
        hiltViewModel<HomeViewModel>(
            viewModelStoreOwner = it
        )
    }
    val viewModel = activity?.let {
        hiltViewModel<PaywallViewModel>(
            viewModelStoreOwner = it
        )
    }

    // The plan state is read once from the context and re-read only when the discount expiry
    // succeeds. It is not recomputed on every recomposition.
    var planState by remember { mutableStateOf(context.planState()) }
    // This holds the MutableState object itself, not a delegated value, so it is read and written
    // through .value.
    var isLoading = remember { mutableStateOf(false) }

    // Collecting the offer as Compose state makes this composable recompose whenever the view
    // model publishes a new offer.
    val offerState = viewModel?.offer?.collectAsState()
    // The UI state is rebuilt on every recomposition from the current offer's product, tagged as
    // coming from the cancellation flow. It is null when there is no view model, no offer or no
    // product.
    val offerCancelation = offerState?.value?.product?.fetchPaywallProductUiState(
        context,
        ProductBillingClient.PaywallProductUIStateSource.CANCELLATION_FLOW
    )

    val initialYearPrice = viewModel?.initialYearPrice()

    val discountExpiryState =
        viewModel?.discountExpiry?.collectAsState()


    // The effect restarts each time the collected expiry value changes. Loading shows the overlay.
    // Success refreshes the plan state and hides the overlay. Failure only hides the overlay. A
    // null value leaves the current state as it is.
    LaunchedEffect(discountExpiryState?.value) {
        discountExpiryState?.value?.let {
            when (it) {
                is Sentinel.Loading -> isLoading.value = true
                is Sentinel.Success -> {
                    planState = context.planState()
                    isLoading.value = false
                }
                is Sentinel.Failure -> {
                    isLoading.value = false
                }
            }
        }
    }

    Box(modifier = Modifier) {
        // The overlay gets a high z-index so it draws above the Column declared after it in the
        // same Box. Dismissing the overlay is treated as a back press.
        if (isLoading.value) {
            LoadingOverlay(
                modifier = Modifier.zIndex(10f),
                onDismiss = { onBackPressed() }
            )
        }
        Column(modifier = Modifier) {
            AppToolbar(
                navigationIcon = ToolbarNavigationIcon.ARROW,
                actionIcon = ToolbarActionIcon.EMPTY,
                onNavigationClick = { onBackPressed() },
                title = stringResource(R.string.paywall_title)
            )

            // Weight 1f gives the scrolling part only the height left between the toolbar and the
            // bottom buttons. This keeps the buttons pinned to the bottom and gives verticalScroll
            // a bounded height.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                Spacer(modifier = Modifier.height(10.dp))

                // The purchase lambda runs only when both the activity and the view model exist,
                // because purchaseOffer needs the activity.
                PlanOptions(
                    offerState?.value,
                    offerCancelation,
                    viewModel?.products?.value ?: emptyList(),
                    { activity?.let { viewModel?.purchaseOffer(it) } }
                )

                Spacer(modifier = Modifier.height(20.dp))

                PriceSummary(offerCancelation, initialYearPrice)

                Spacer(modifier = Modifier.height(20.dp))

                FeaturesSection()

                Spacer(modifier = Modifier.height(40.dp))
            }

            Column(modifier = Modifier) {
                // The free-trial button appears only when the offer's store is exactly the string
                // PlayStore. A null offer or any other store hides it.
                if (offerState?.value?.store == "PlayStore") {
                    PrimaryButton(
                        modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 10.dp),
                        text = stringResource(R.string.start_free_trial),
                        backgroundColor = colorResource(R.color.play_store_button),
                        textColorRes = R.color.primary_text,
                        onClick = { onStartFreeTrialClick() }
                    )
                }

                // The bottom padding adds the navigation bar inset to 15dp, so the button sits
                // above the system navigation bar instead of under it.
                PrimaryButton(
                    modifier = Modifier.padding(
                        start = 20.dp,
                        end = 20.dp,
                        bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 15.dp
                    ),
                    text = stringResource(R.string.anyTimeCancelation),
                    backgroundColor = colorResource(R.color.secondary_button),
                    textColorRes = R.color.secondary_button_text,
                    onClick = { onPrivacyClick() }
                )
            }
        }
    }
}




/**
 * Draws a bordered card with a heading and six fixed feature rows separated by 10dp gaps. The
 * modifier order matters: the first padding is the outer margin, the border is drawn inside it,
 * and the second padding spaces the content from the border.
 */
@Composable
fun FeaturesSection() {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 20.dp, end = 20.dp)
        .border(1.dp, colorResource(R.color.altBackground), shape = RoundedCornerShape(10.dp))
        .padding(start = 14.dp, top = 20.dp, end = 14.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BasicText(
            text = stringResource(R.string.main_features),
            modifier = Modifier.fillMaxWidth(),
            style = LocalTextStyle.current.copy(
                color = colorResource(R.color.primary_text),
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.font_bold)),
                textAlign = TextAlign.Start
            )
        )

        Spacer(modifier = Modifier.height(12.dp))
        FeatureRow(text = stringResource(R.string.food_analysis), iconRes = R.drawable.ic_feature_food_analysis)
        Spacer(modifier = Modifier.height(10.dp))
        FeatureRow(text = stringResource(R.string.ai_personalized_meal_plans), iconRes = R.drawable.ic_feature_meal_plans)
        Spacer(modifier = Modifier.height(10.dp))
        FeatureRow(text = stringResource(R.string.personalized_macronutrient_counting), iconRes = R.drawable.ic_feature_macros)
        Spacer(modifier = Modifier.height(10.dp))
        FeatureRow(text = stringResource(R.string.regular_exercise), iconRes = R.drawable.ic_feature_exercise)
        Spacer(modifier = Modifier.height(10.dp))
        FeatureRow(text = stringResource(R.string.achieve_goals), iconRes = R.drawable.ic_feature_goals)
        Spacer(modifier = Modifier.height(10.dp))
        FeatureRow(text = stringResource(R.string.detailed_reports), iconRes = R.drawable.ic_feature_reports)

    }
}

/**
 * Shows one feature as a 30dp icon followed by its text. The text fills the remaining width, so it
 * starts right after the icon and is aligned to the start.
 */
@Composable
fun FeatureRow(
    text: String,
    @DrawableRes iconRes: Int
) {
    Row(modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "",
            modifier = Modifier.size(30.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        BasicText(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            style = LocalTextStyle.current.copy(
                color = colorResource(R.color.primary_text),
                fontSize = 15.sp,
                fontFamily = FontFamily(Font(R.font.font_regular)),
                textAlign = TextAlign.Start
            )
        )
    }
}

/**
 * Shows the selected product's title and total price, an optional free-trial badge, and a
 * due-today row with the initial year price. A null offer or price is shown as empty text, not
 * hidden.
 */
@Composable
fun PriceSummary(offer: PaywallProductUiState?, initialYearPrice: String?) {


    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp)
            .border(
                1.dp, colorResource(R.color.altBackground), shape = RoundedCornerShape(10.dp)
            )
            .padding(start = 14.dp, top = 20.dp, end = 14.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BasicText(
            text = stringResource(R.string.plan_summary),
            modifier = Modifier.fillMaxWidth(),
            style = LocalTextStyle.current.copy(
                color = colorResource(R.color.primary_text),
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.font_bold)),
                textAlign = TextAlign.Start
            )
        )

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Title text is limited to one line and steps down from 15sp to 7sp in 1sp steps until
            // it fits its weighted width.
            BasicText(
                text = offer?.productTitle ?: "",
                modifier = Modifier.weight(1f),
                style = LocalTextStyle.current.copy(
                    color = colorResource(R.color.primary_text),
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.font_regular)),
                    textAlign = TextAlign.Start
                ),
                maxLines = 1,
                autoSize = TextAutoSize.StepBased(7.sp, 15.sp, 1.sp)
            )

            // free trial badge
            if (offer?.isFreeTrial() == true) {
                Spacer(modifier = Modifier.weight(1f))
                Box(
                    modifier = Modifier
                        .background(colorResource(R.color.free_trial_badge), shape = RoundedCornerShape(100.dp))
                        .padding(horizontal = 12.dp, vertical = 4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    BasicText(
                        text = stringResource(R.string.free_trial_3_days),
                        style = LocalTextStyle.current.copy(
                            color = colorResource(R.color.primary_text),
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(R.font.font_regular)),
                            textAlign = TextAlign.Center
                        ),
                        maxLines = 1
                    )
                }
                Spacer(modifier = Modifier.width(6.dp))
            } else {
                Spacer(modifier = Modifier.weight(1f))
            }

            BasicText(
                text = offer?.priceTotalLabel ?: "",
                style = LocalTextStyle.current.copy(
                    color = colorResource(R.color.price_text),
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.font_regular)),
                    textAlign = TextAlign.Start
                )
            )
        }

        Spacer(modifier = Modifier.height(14.dp))

        // Each text has weight 1f, so the label and the price each get half the row. The price is
        // end-aligned within its half.
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            BasicText(
                text = stringResource(R.string.due_today),
                modifier = Modifier.weight(1f),
                style = LocalTextStyle.current.copy(
                    color = colorResource(R.color.primary_text),
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.font_regular)),
                    textAlign = TextAlign.Start
                )
            )
            BasicText(
                text = initialYearPrice ?: "",
                modifier = Modifier.weight(1f),
                style = LocalTextStyle.current.copy(
                    color = colorResource(R.color.price_text),
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.font_regular)),
                    textAlign = TextAlign.End
                )
            )
        }
    }
}


/**
 * Shows the offer card only for a monthly subscription or when the UI state is null. A non-null UI
 * state that is not monthly renders nothing. The paywallOffer argument is used only as a remember
 * key.
 */
@Composable
fun PlanOptions(
    paywallOffer: PaywallOffer?,
    offer: PaywallProductUiState?,
    products: List<ProductBillingClient>,
    onSubscribeClick: () -> Unit,
) {
   // This early return happens before any remember call. The composable therefore keeps no
   // remembered savings value while the offer is not monthly.
   if (offer != null && !offer.isMonthSubscription()) return



    // yearly saving of the monthly plan compared to the annual plan
    val savePrice = remember(products, offer, paywallOffer) {
        val monthlyProduct = products.firstOrNull { it.storeID == offer?.storeID }
        val monthly = monthlyProduct?.priceDouble ?: 0.0
        val annual = products.firstOrNull { it.storeID == "P1Y_ab_testing" }?.priceDouble
        val rawBalance = if (annual != null) (monthly * 12) - annual else 0.0
        // Rounding to cents before formatting stops double errors from leaking into the text. For
        // example, 1988.9999 rounds to 1989 and shows as 19.89. Locale.US keeps a dot as the
        // decimal separator whatever the device locale.
        val formatted = String.format(Locale.US, "%.2f", (rawBalance * 100).roundToInt() / 100.0)
        monthlyProduct?.priceCurrencySymbol + " " + formatted
    }


    // Modifier order is background, then border, then inner padding. The fill and outline share
    // the same rounded shape inside the 20dp side margins.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp)
            .background(
                colorResource(R.color.offer_background), shape = RoundedCornerShape(10.dp)
            )
            .border(
                1.dp, colorResource(R.color.button_border_disable), shape = RoundedCornerShape(10.dp)
            )
            .padding(horizontal = 14.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Image(
                painter = painterResource(id = R.drawable.giphy__4_),
                contentDescription = "",
                modifier = Modifier.size(70.dp)
            )
            Spacer(modifier = Modifier.width(12.dp))
            Column {
                // The computed saving is passed as the format argument of the only_price string
                // resource.
                BasicText(
                    text = stringResource(R.string.only_price, savePrice),
                    style = LocalTextStyle.current.copy(
                        color = colorResource(R.color.primary_text),
                        fontSize = 18.sp,
                        fontFamily = FontFamily(Font(R.font.font_bold))
                    )
                )
                Spacer(modifier = Modifier.height(4.dp))
                BasicText(
                    text = stringResource(R.string.offer_description_3days),
                    modifier = Modifier.padding(bottom = 5.dp),
                    style = LocalTextStyle.current.copy(
                        color = colorResource(R.color.primary_text),
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.font_regular))
                    )
                )
            }
        }

        Spacer(modifier = Modifier.height(18.dp))
        // The claim button forwards to onSubscribeClick. In PaywallScreen, that starts the
        // purchase through the view model.
        PrimaryButton(
            modifier = Modifier.height(44.dp),
            text = stringResource(R.string.claim_offer),
            onClick = { onSubscribeClick() }
        )
    }

}
