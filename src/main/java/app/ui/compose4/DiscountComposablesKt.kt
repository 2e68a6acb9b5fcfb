/*
 * Shows a time-limited discount offer in a full-screen modal bottom sheet and drives its purchase
 * or dismissal. DiscountOfferBottomSheet reads offer, product, purchase and user state from view
 * models scoped to the hosting activity. It composes the sheet only while the offer status is OPEN
 * and the purchase list is not known to be empty. DiscountOfferCard maps the discount type to two
 * store ids, one for the regular product and one for the discounted product, looks both up in the
 * product list, and derives the percentage saved, the price difference and every text from them.
 * ShowEndDateCountdown counts down to the discount's end date inside the card, and a primary click
 * marks a purchase in progress until the next non-null user value clears it and dismisses the
 * offer.
 */
package app.ui.compose4

import android.os.CountDownTimer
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
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.data.preferences.AppPreferences
import app.locale.data.WinbackDiscount as AdjustServingsSuspend
import app.locale.DiscountConstants
import buttons.AppButton
import app.ui.components.scaled
import app.ui.main.MainViewModel
import app.ui.offer.DiscountOfferViewModel
import app.ui.text.nonScaledSp
import app.ui.util.pxToDp
import app.util.dates.formatDate
import com.dalrivo.technologies.Draleto.refactor.data.local.models.disccount.TemporaryDiscount
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

// Discount offer countdown: shows the time left until the end date.
@Composable
fun ShowEndDateCountdown(modifier: Modifier = Modifier, endDate: Long) {
    val context = LocalContext.current
    // Both states survive recomposition and are written only from the timer callbacks below, so
    // the UI follows the timer without any other trigger.
    val timerText = remember { mutableStateOf("") }
    val isVisible = remember { mutableStateOf(false) }
    DisposableEffect(endDate) {
        // The duration is the time left at the moment the effect starts, ticking once a second. A
        // new endDate disposes this effect and builds a fresh timer from the new remaining time.
        val timer = object : CountDownTimer(endDate - System.currentTimeMillis(), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds are split into hours, minutes and seconds: 3,725,000 ms gives 3725
                // s, shown as 01:02:05. Hours are not wrapped at 24, so 90,000 s shows as
                // 25:00:00.
                val seconds = millisUntilFinished / 1000
                timerText.value = String.format(
                    Locale.ROOT,
                    "%02d:%02d:%02d",
                    seconds / 3600,
                    seconds % 3600 / 60,
                    seconds % 60
                )
                // The timer block stays hidden until the first tick arrives, so the first frames
                // show the 35.dp spacer from the else branch instead.
                isVisible.value = true
            }

            override fun onFinish() {
                // Once time runs out the whole block gives way to the spacer again, so an ended
                // offer shows no timer and no heading.
                isVisible.value = false
            }
        }
        timer.start()
        // Cancelling on dispose stops the timer from writing into state after this composable
        // leaves, and keeps only one timer running when endDate changes.
        onDispose { timer.cancel() }
    }
    if (isVisible.value) {
        val textStyle = LocalTextStyle.current.copy(
            color = colorResource(2131099815),
            fontSize = nonScaledSp(16),
            fontFamily = FontFamily(Font(2131296287))
        )
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(15.dp))
            // The caller's modifier is applied to this heading row, not to the surrounding column.
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .scaled(1f)
                    .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                BasicText(
                    text = stringResource(2132022006),
                    modifier = Modifier.padding(horizontal = 5.dp),
                    style = textStyle
                )
            }
            Spacer(modifier = Modifier.height(2.5.dp))
            // Timer pill drawn over a horizontal divider
            Box(contentAlignment = Alignment.Center) {
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    thickness = 1.dp,
                    color = colorResource(2131101329)
                )
                Box(
                    modifier = Modifier
                        .background(colorResource(2131101305), RoundedCornerShape(12.dp))
                        .border(1.dp, colorResource(2131101306), RoundedCornerShape(12.dp))
                        .padding(horizontal = 16.dp, vertical = 6.dp)
                ) {
                    val text = timerText.value
                    BasicText(
                        text = text,
                        style = LocalTextStyle.current.copy(
                            color = colorResource(2131101755),
                            fontSize = 20.sp,
                            fontFamily = FontFamily(Font(2131296287))
                        )
                    )
                }
            }
        }
    } else {
        // Keeps vertical space when no timer is shown, before the first tick or after the end.
        Spacer(modifier = Modifier.height(35.dp))
    }
}

/**
 * Full-screen offer content. The discount type picks the products, the title, and whether a
 * caption or a price comparison appears below it. Both products are recomputed only when products
 * or discount change.
 */
@Composable
fun DiscountOfferCard(
    modifier: Modifier = Modifier,
    products: List<ProductBillingClient>?,
    storeName: String = "17 oct",
    discount: TemporaryDiscount?,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    val context = LocalContext.current
    // The regular product is looked up by the id from discountStoreId. The non-null assertion
    // makes the card require it: a null list, or a list without that id, throws during
    // composition.
    val mainProduct by remember(products, discount) {
        val storeId = discountStoreId(discount)
        val found = products?.firstOrNull { it.storeID == storeId }
        mutableStateOf(found!!)
    }
    // The discounted product comes from discountStoreIdAlt, and a missing entry falls back to the
    // first dummy product, so this lookup always yields a product.
    val discountProduct by remember(products, discount) {
        val storeId = discountStoreIdAlt(discount)
        val found = products?.firstOrNull { it.storeID == storeId }
            ?: ProductBillingClient.Companion.getDummyProductList().first()
        mutableStateOf(found)
    }
    // Percentage saved relative to the regular price, rounded: regular 100.0 and discounted 60.0
    // give (1 − 0.6) × 100 = 40, shown as "40%". With a null discount both ids name the plain
    // yearly product, giving "0%".
    val percent by remember(discountProduct, mainProduct) {
        mutableStateOf(
            ((1 - discountProduct.priceDouble / mainProduct.priceDouble) * 100).roundToInt().toString() + "%"
        )
    }
    // Each price is rounded before subtracting: 59.99 and 35.99 become 60 and 36, so the label is
    // the currency symbol followed by 24. The State object itself is kept, which is why the pill
    // reads difference.value.
    val difference = remember(discountProduct, mainProduct) {
        val diff = mainProduct.priceDouble.roundToInt() - discountProduct.priceDouble.roundToInt()
        mutableStateOf(mainProduct.priceCurrencySymbol + diff)
    }
    // Preferences are read once, when the card enters composition, and are not reloaded while it
    // stays on screen.
    val appPreferences by remember { mutableStateOf(AppPreferences(context)) }
    // One period label serves both the struck-through price and the discounted price. It depends
    // only on whether the regular product has the one-month id.
    val periodLabel = if (mainProduct.storeID == DiscountConstants.STORE_ID_ONE_MONTH.storeId()) {
        stringResource(2132019680)
    } else {
        stringResource(2132022017)
    }.lowercase()

    // The radius is shared by the card background and the dashed border, the spacing is both the
    // card padding and the dash length, and the stroke width is also the divider thickness.
    val cornerRadius = 16.dp
    val spacing = 8.dp
    val strokeWidth = 1.dp
    val cardColor = colorResource(2131100979)
    val borderColor = colorResource(2131100972)
    // The title depends on the discount type. The two free-period types use strings with no
    // argument; every other type, including a null discount, formats percent into its string.
    val title = when (discount?.type) {
        AdjustServingsSuspend.CANCELLED_1_WEEK_MONTHLY_50.code() -> stringResource(2132018619, percent)
        AdjustServingsSuspend.CANCELLED_2_MONTHS_ANNUAL_40.code() -> stringResource(2132021089, percent)
        AdjustServingsSuspend.CANCELLED_1_MONTH_ANNUAL_40.code() -> stringResource(2132021089, percent)
        AdjustServingsSuspend.EXPIRED_IMMEDIATE_FREE_7.code() -> stringResource(2132020999)
        AdjustServingsSuspend.EXPIRED_IMMEDIATE_FREE_3_MONTHS_ANNUAL_40.code() -> stringResource(2132021089, percent)
        AdjustServingsSuspend.EXPIRED_IMMEDIATE_FREE_6_MONTHS_ANNUAL_30.code() -> stringResource(2132021460)
        AdjustServingsSuspend.EXPIRED_IMMEDIATE_FREE_9_MONTHS_ANNUAL_50.code() -> stringResource(2132018619, percent)
        else -> stringResource(2132018619, percent)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(colorResource(2131101756)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The sheet is given zero window insets, so the card itself pads for the status bar here
        // and for the navigation bar at the bottom.
        Spacer(
            modifier = Modifier.height(
                WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + 34.dp
            )
        )
        Image(painter = painterResource(2131233639), contentDescription = "")
        Spacer(modifier = Modifier.weight(1f))
        Box(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .background(cardColor, RoundedCornerShape(cornerRadius))
                .padding(spacing)
        ) {
            // The caller's modifier lands on this inner box, whose dashed border is drawn behind
            // its content. Dash and gap are both the spacing value, and the corner radius matches
            // the outer card.
            Box(
                modifier = modifier
                    .drawBehind {
                        drawRoundRect(
                            color = borderColor,
                            cornerRadius = CornerRadius(cornerRadius.toPx()),
                            style = Stroke(
                                width = strokeWidth.toPx(),
                                pathEffect = PathEffect.dashPathEffect(
                                    floatArrayOf(spacing.toPx(), spacing.toPx())
                                )
                            )
                        )
                    }
                    .padding(24.dp)
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(13.dp))
                    Image(
                        painter = painterResource(2131232541),
                        contentDescription = "",
                        modifier = Modifier.size(100.dp)
                    )
                    // The end date comes from the discount, so without one no countdown is shown.
                    if (discount != null) {
                        ShowEndDateCountdown(endDate = discount.endDate.time)
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                    BasicText(
                        text = title,
                        modifier = Modifier.padding(horizontal = 20.dp),
                        style = LocalTextStyle.current.copy(
                            color = colorResource(2131099815),
                            fontSize = 30.sp,
                            fontFamily = FontFamily(Font(2131296287)),
                            letterSpacing = (-1).sp,
                            textAlign = TextAlign.Center
                        )
                    )
                    // The two free-period types get a caption block in place of the price
                    // comparison.
                    if (listOf(
                            AdjustServingsSuspend.EXPIRED_IMMEDIATE_FREE_7.code(),
                            AdjustServingsSuspend.EXPIRED_IMMEDIATE_FREE_6_MONTHS_ANNUAL_30.code()
                        ).contains(discount?.type)
                    ) {
                        // The caption is considered only for a free trial, or for a premium
                        // subscription with an expiration date.
                        if (appPreferences.subscriptionInfo?.isFreeTrial == true ||
                            (appPreferences.subscriptionInfo?.isPremium == true &&
                                appPreferences.subscriptionInfo?.expirationDate != null)
                        ) {
                            Spacer(modifier = Modifier.height(20.dp))
                            // Both captions need a stored expiration date, so a free trial without
                            // one shows just the 20.dp spacer above.
                            if (appPreferences.subscriptionInfo?.expirationDate != null) {
                                val formattedDate =
                                    formatDate(appPreferences.subscriptionInfo?.expirationDate!!, context)
                                // Each free-period caption formats the discounted price over the
                                // period string. The type checks above guarantee that one of these
                                // two branches is taken.
                                val caption = when (discount?.type) {
                                    AdjustServingsSuspend.EXPIRED_IMMEDIATE_FREE_7.code() -> stringResource(
                                        2132018138,
                                        "${discountProduct.price}/${stringResource(2132022017)}"
                                    )
                                    AdjustServingsSuspend.EXPIRED_IMMEDIATE_FREE_6_MONTHS_ANNUAL_30.code() -> stringResource(
                                        2132018139,
                                        "${discountProduct.price}/${stringResource(2132022017)}"
                                    )
                                    else -> stringResource(2132022000, formattedDate)
                                }
                                BasicText(
                                    text = caption,
                                    style = LocalTextStyle.current.copy(
                                        color = colorResource(2131100973),
                                        fontSize = 13.sp,
                                        fontFamily = FontFamily(Font(2131296287)),
                                        textAlign = TextAlign.Center
                                    )
                                )
                            }
                        }
                    } else {
                        // Price comparison: the regular price struck through, the discounted price
                        // below it, then a pill holding the rounded difference.
                        Spacer(modifier = Modifier.height(10.dp))
                        HorizontalDivider(
                            modifier = Modifier.width(230.dp),
                            thickness = strokeWidth,
                            color = colorResource(2131100978)
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        BasicText(
                            text = "${mainProduct.price}/$periodLabel",
                            modifier = Modifier.padding(horizontal = 40.dp),
                            style = LocalTextStyle.current.copy(
                                color = colorResource(2131100480),
                                fontSize = 16.sp,
                                fontFamily = FontFamily(Font(2131296287)),
                                textDecoration = TextDecoration.LineThrough,
                                textAlign = TextAlign.Center
                            )
                        )
                        Spacer(modifier = Modifier.height(2.dp))
                        BasicText(
                            text = "${discountProduct.price}/$periodLabel",
                            modifier = Modifier.padding(horizontal = 40.dp),
                            style = LocalTextStyle.current.copy(
                                color = colorResource(2131099815),
                                fontSize = 18.sp,
                                fontFamily = FontFamily(Font(2131296287)),
                                textAlign = TextAlign.Center
                            )
                        )
                        Spacer(modifier = Modifier.height(20.dp))
                        Box(
                            modifier = Modifier
                                .background(colorResource(2131100481), RoundedCornerShape(100.dp))
                                .padding(horizontal = 12.dp, vertical = 4.dp)
                        ) {
                            BasicText(
                                text = stringResource(2132020859, difference.value),
                                style = LocalTextStyle.current.copy(
                                    color = colorResource(2131099815),
                                    fontSize = 16.sp,
                                    fontFamily = FontFamily(Font(2131296287)),
                                    textAlign = TextAlign.Center
                                ),
                                maxLines = 1
                            )
                        }
                        Spacer(modifier = Modifier.height(20.dp))
                        // These three types show a fixed note. Every other type shows the
                        // formatted expiration date when one is stored, and nothing otherwise.
                        if (discount?.type == AdjustServingsSuspend.EXPIRED_IMMEDIATE_FREE_3_MONTHS_ANNUAL_40.code() ||
                            discount?.type == AdjustServingsSuspend.EXPIRED_IMMEDIATE_FREE_6_MONTHS_ANNUAL_30.code() ||
                            discount?.type == AdjustServingsSuspend.EXPIRED_IMMEDIATE_FREE_9_MONTHS_ANNUAL_50.code()
                        ) {
                            BasicText(
                                text = stringResource(2132017560),
                                style = LocalTextStyle.current.copy(
                                    color = colorResource(2131100973),
                                    fontSize = 13.sp,
                                    fontFamily = FontFamily(Font(2131296287)),
                                    textAlign = TextAlign.Center
                                )
                            )
                        } else {
                            if (appPreferences.subscriptionInfo?.expirationDate != null) {
                                val date = appPreferences.subscriptionInfo?.expirationDate!!
                                BasicText(
                                    text = stringResource(2132022000, formatDate(date, context)),
                                    style = LocalTextStyle.current.copy(
                                        color = colorResource(2131100973),
                                        fontSize = 13.sp,
                                        fontFamily = FontFamily(Font(2131296287)),
                                        textAlign = TextAlign.Center
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        Spacer(modifier = Modifier.weight(1f))
        // The first button runs onSecondaryClick. The second, drawn with its own background and
        // text colours, runs onPrimaryClick.
        AppButton(
            modifier = Modifier.padding(horizontal = 20.dp),
            text = stringResource(2132019478),
            onClick = { onSecondaryClick() }
        )
        Spacer(modifier = Modifier.height(10.dp))
        AppButton(
            modifier = Modifier.padding(horizontal = 20.dp),
            text = stringResource(2132022005),
            backgroundColor = colorResource(2131100970),
            textColor = 2131099815,
            onClick = { onPrimaryClick() }
        )
        // Bottom spacing clears the navigation bar plus a fixed 15.dp margin.
        Spacer(
            modifier = Modifier.height(
                WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 15.dp
            )
        )
    }
}

// Bottom sheet that presents the discount offer while the offer is open.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DiscountOfferBottomSheet() {
    // Hosts the offer sheet and coordinates showing it, logging, purchase and dismissal.
    val context = LocalContext.current
    // View models are scoped to the activity, so this sheet shares their instances with other
    // composables of that activity. If the view's context is not a ComponentActivity, all of them
    // stay null, the offer state is null, and the sheet never composes.
    val activity = LocalView.current.context as? ComponentActivity
    var discountOfferViewModel: DiscountOfferViewModel? = null
    var mainViewModel: MainViewModel? = null
    if (activity != null) {
        discountOfferViewModel = hiltViewModel<DiscountOfferViewModel>(activity)
        mainViewModel = hiltViewModel<MainViewModel>(activity)
    }
    val offerState = discountOfferViewModel?.uiState?.collectAsState()
    // Each LiveData is observed with its current value as the initial state, so data that is
    // already loaded appears on the first frame.
    val productsState = mainViewModel?.products?.let { it.observeAsState(it.value) }
    val purchasesState = mainViewModel?.purchases?.let { it.observeAsState(it.value) }
    val userState = mainViewModel?.user?.collectAsState()
    val purchases = purchasesState?.value
    // The sheet's maximum width is derived from the display height in pixels, converted by pxToDp.
    val sheetMaxWidth = pxToDp(LocalResources.current.displayMetrics.heightPixels).dp
    var appPreferences by remember { mutableStateOf(AppPreferences(context)) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This effect is keyed on the State object, not its value, so it runs when that object is
    // first obtained. It calls show() only if the status is already OPEN at that point.
    LaunchedEffect(offerState) {
        if (offerState?.value?.status == OfferStatus.OPEN) {
            sheetState.show()
        }
    }
    // Runs once: when the purchase list has not been loaded, it is requested so the empty-list
    // check below can decide.
    LaunchedEffect(Unit) {
        if (purchases == null) {
            mainViewModel?.fetchPurchases()
        }
    }
    // Nothing below, including the sheet itself, composes unless the offer is OPEN.
    if (offerState?.value?.status != OfferStatus.OPEN) {
        return
    }
    // A null purchase list still shows the sheet; only a loaded, empty list hides it.
    if (purchases != null && purchases.isEmpty()) {
        return
    }
    val scope = rememberCoroutineScope()
    var isPurchasing by remember { mutableStateOf(false) }
    var errorMessage by remember { mutableStateOf("") }
    // The key never changes, so the impression is logged once each time this part enters
    // composition with the offer open.
    LaunchedEffect(Unit) {
        if (offerState.value?.status == OfferStatus.OPEN) {
            mainViewModel?.logDiscountOfferShown()
        }
    }
    // Reruns on every new user value. While a purchase is in progress, a non-null user ends it,
    // reloads preferences and dismisses the offer; at other times a user update changes nothing.
    LaunchedEffect(userState?.value) {
        if (isPurchasing && userState?.value != null) {
            isPurchasing = false
            errorMessage = ""
            appPreferences = AppPreferences(context)
            discountOfferViewModel?.dismissOffer()
        }
    }
    // Swipe gestures and the drag handle are turned off, so the sheet closes through the secondary
    // button or a dismiss request, both of which call dismissOffer.
    ModalBottomSheet(
        onDismissRequest = { discountOfferViewModel?.dismissOffer() },
        sheetState = sheetState,
        sheetMaxWidth = sheetMaxWidth,
        sheetGesturesEnabled = false,
        shape = RectangleShape,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0) }
    ) {
        // The card receives the activity's product list and the view model's current discount. The
        // secondary action starts the hide animation and dismisses the offer at once, without
        // waiting for the animation to end.
        DiscountOfferCard(
            products = productsState?.value,
            discount = discountOfferViewModel?.temporaryDiscount,
            onPrimaryClick = {
                if (activity != null && !isPurchasing) {
                    // The flag is set before the purchase call, so repeated taps are ignored until
                    // the user update above clears it. Without an activity, a tap does nothing.
                    isPurchasing = true
                    errorMessage = ""
                    mainViewModel?.purchaseDiscount(activity, purchases)
                }
            },
            onSecondaryClick = {
                scope.launch { sheetState.hide() }
                discountOfferViewModel?.dismissOffer()
            }
        )
    }
}

// Store id of the regular product the offer is compared against.
private fun discountStoreId(discount: TemporaryDiscount?): String {
    // Returns the regular product to compare against: the monthly id for the one-week monthly
    // cancellation and for the nine-month free type, and the yearly id for every other type and
    // for null. Changes here must stay in step with discountStoreIdAlt, because the card divides
    // the two products' prices.
    return when (discount?.type) {
        AdjustServingsSuspend.CANCELLED_2_MONTHS_ANNUAL_40.code() -> DiscountConstants.STORE_ID_ONE_YEAR.storeId()
        AdjustServingsSuspend.CANCELLED_1_MONTH_ANNUAL_40.code() -> DiscountConstants.STORE_ID_ONE_YEAR.storeId()
        AdjustServingsSuspend.CANCELLED_1_WEEK_MONTHLY_50.code() -> DiscountConstants.STORE_ID_ONE_MONTH.storeId()
        AdjustServingsSuspend.EXPIRED_IMMEDIATE_FREE_7.code() -> DiscountConstants.STORE_ID_ONE_YEAR.storeId()
        AdjustServingsSuspend.EXPIRED_IMMEDIATE_FREE_3_MONTHS_ANNUAL_40.code() -> DiscountConstants.STORE_ID_ONE_YEAR.storeId()
        AdjustServingsSuspend.EXPIRED_IMMEDIATE_FREE_6_MONTHS_ANNUAL_30.code() -> DiscountConstants.STORE_ID_ONE_YEAR.storeId()
        AdjustServingsSuspend.EXPIRED_IMMEDIATE_FREE_9_MONTHS_ANNUAL_50.code() -> DiscountConstants.STORE_ID_ONE_MONTH.storeId()
        else -> DiscountConstants.STORE_ID_ONE_YEAR.storeId()
    }
}

// Store id of the discounted product offered for the discount type.
private fun discountStoreIdAlt(discount: TemporaryDiscount?): String {
    // Returns the discounted counterpart for each type; for example, the one-week monthly
    // cancellation maps to the monthly fifty-percent id, and the seven-day type to the yearly
    // seven-days-free id. Null and unknown types fall back to the plain yearly id, which matches
    // what discountStoreId returns for them.
    return when (discount?.type) {
        AdjustServingsSuspend.CANCELLED_2_MONTHS_ANNUAL_40.code() -> DiscountConstants.STORE_ID_ONE_YEAR_FOURTY_PERCENT_OFFER.storeId()
        AdjustServingsSuspend.CANCELLED_1_MONTH_ANNUAL_40.code() -> DiscountConstants.STORE_ID_ONE_YEAR_FOURTY_PERCENT_OFFER.storeId()
        AdjustServingsSuspend.CANCELLED_1_WEEK_MONTHLY_50.code() -> DiscountConstants.STORE_ID_ONE_MONTH_FIFTY_PERCENT_OFFER.storeId()
        AdjustServingsSuspend.EXPIRED_IMMEDIATE_FREE_7.code() -> DiscountConstants.STORE_ID_ONE_YEAR_7_DAYS_FREE.storeId()
        AdjustServingsSuspend.EXPIRED_IMMEDIATE_FREE_3_MONTHS_ANNUAL_40.code() -> DiscountConstants.STORE_ID_ONE_YEAR_FOURTY_PERCENT_OFFER.storeId()
        AdjustServingsSuspend.EXPIRED_IMMEDIATE_FREE_6_MONTHS_ANNUAL_30.code() -> DiscountConstants.STORE_ID_ONE_YEAR_30_DAYS_FREE.storeId()
        AdjustServingsSuspend.EXPIRED_IMMEDIATE_FREE_9_MONTHS_ANNUAL_50.code() -> DiscountConstants.STORE_ID_ONE_MONTH_FIFTY_PERCENT_OFFER.storeId()
        else -> DiscountConstants.STORE_ID_ONE_YEAR.storeId()
    }
}

/** The discounted product's store id for [discount], for the plan's discount sheet's purchase action. */
internal fun discountedStoreId(discount: TemporaryDiscount?): String = discountStoreIdAlt(discount)

/**
 * [DiscountOfferCard] as the plan's discount sheet calls it: a null [modifier] or [storeName] takes
 * the card's default, and [products] is the sheet's untyped offer list.
 */
@Composable
@JvmName("DiscountOfferCardOrDefaults")
fun DiscountOfferCard(
    modifier: Modifier?,
    products: List<*>?,
    storeName: String?,
    discount: TemporaryDiscount?,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    // Null arguments become the main overload's defaults. filterIsInstance keeps only
    // ProductBillingClient entries, so a null list stays null, while a list with none of them
    // becomes empty.
    DiscountOfferCard(
        modifier = modifier ?: Modifier,
        products = products?.filterIsInstance<ProductBillingClient>(),
        storeName = storeName ?: "17 oct",
        discount = discount,
        onPrimaryClick = onPrimaryClick,
        onSecondaryClick = onSecondaryClick
    )
}
