/*
 * Builds the Compose screens for choosing a paywall plan. ProductPlanItem draws one subscription
 * card from a billing product. It derives a struck-through reference price from the monthly trial
 * product in the list, and reports taps through onPlanSelected with the product's store ID.
 * PaywallContent lays the products out in a horizontal pager with fixed-width, centered pages. It
 * reports the product on the current page to its actions callback, both when the page changes and
 * when a page is tapped. Selection state is not kept here: the caller passes it in through the
 * selected flag.
 */
package app.priveria.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.modifiers.clickableItem
import app.adapter2.ProxyHandler
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallUIState
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.launch

/**
 * Draws a badge row, then a 163 dp card holding the title, the price block and a per-month strip;
 * a null product still renders, with empty or fallback text.
 */
@Composable
fun ProductPlanItem(
    productClient: ProductBillingClient?, list: List<ProductBillingClient>,
    selected: Boolean?, modifier: Modifier, actions: ProxyHandler
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    //helpers
    val bgColor = if (selected == true) colorResource(id = R.color.color_card_subscription_selected) else colorResource(id = R.color.bg_paywall)
    val strokeColor = if (selected == true) colorResource(id = R.color.color_stroke_card_subscription_selected) else colorResource(id = R.color.stroke_subcription_card)
    val colorLetter = colorResource(id = R.color.text_subtitle_paywall)
    Column(modifier = modifier) {
        // Only the product whose storeID is "P1Y_0" gets the popular badge; a null product or any
        // other ID yields null and falls through to the spacer.
        val badgeText = productClient?.let { product ->
            when (product.storeID) {
                "P1Y_0" -> stringResource(id = R.string.mas_popular)
                else -> null
            }
        }
        if (badgeText != null) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                Text(
                    text = badgeText,
                    modifier = Modifier
                        .background(colorResource(id = 2131099915), RoundedCornerShape(topStart = 6.dp, topEnd = 6.dp))
                        .padding(horizontal = 12.dp, vertical = 2.dp),
                    color = Color(0xFF544102),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(2131296259)),
                    textAlign = TextAlign.Center,
                    onTextLayout = {}
                )
            }
        } else {
            // keeps the card aligned with the ones that show a badge
            Box(modifier = Modifier.height(25.dp).fillMaxWidth(), contentAlignment = Alignment.Center) {}
        }
        // Taps report the product's storeID to onPlanSelected, or an empty string when
        // productClient is null.
        val cardModifier = Modifier
            .clickableItem { actions.onPlanSelected(productClient?.storeID ?: "") }
            .height(163.dp)
            .background(bgColor, RoundedCornerShape(10.dp))
        // A selected card draws a 1 dp rounded border over the shared modifier, which does not
        // change the card's size.
        Column(
            modifier = if (selected == true) cardModifier.then(Modifier.border(1.dp, colorResource(id = 2131099915), RoundedCornerShape(10.dp))) else cardModifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val titleProduct = productClient?.fetchTitleAdapter(list, context) ?: ""
            Text(
                text = titleProduct,
                modifier = Modifier.padding(top = 18.dp),
                color = colorResource(id = R.color.color_100),
                fontSize = 20.sp,
                fontFamily = FontFamily(Font(2131296259)),
                textAlign = TextAlign.Center,
                maxLines = 1
            )
            // weight(1f) gives this block the card height left over after the title and the 31 dp
            // strip, and centers the prices inside it.
            Column(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The reference price always comes from the "P1M_free_trial" product, not from the
                // card's own product; it is null when the list has no such product.
                val monthProduct = list.firstOrNull { it?.storeID.equals("P1M_free_trial") }
                // keeps only the currency letters and symbols of the price
                val filterOlyLetter = productClient?.price?.let {
                    println("filterOlyLetterThis$it")
                    // Every character except ASCII letters, '$' and '€' is removed, so "US$ 9.99"
                    // becomes "US$" and "9,99 €" becomes "€"; a price with none of them gives an
                    // empty string.
                    val specialChars = "[^a-zA-Z\$€]"
                    val pattern: Pattern = Pattern.compile(specialChars)
                    val matcher: Matcher = pattern.matcher(it)
                    matcher.replaceAll("")
                }
                // Twelve monthly prices form a yearly total, for example 4.99 × 12 = 59.88;
                // without a monthly product or its priceDouble, the total falls back to 1.0.
                val priceTotal = monthProduct?.priceDouble?.times(12) ?: 1.0
                val priceForMonth = ProductBillingClient.fetchPriceByMonth(1, priceTotal, monthProduct?.currencySymbol ?: "", monthProduct?.currencySymbol ?: "",false)
                val stringOld = if(!filterOlyLetter.isNullOrEmpty()){
                    // Only digits, commas and dots survive, so a formatted "$59.88" becomes
                    // "59.88", and with "US$" kept from the card's price the text reads "US$
                    // 59.88".
                    val specialChars = "[^0-9,.]"
                    val pattern: Pattern = Pattern.compile(specialChars)
                    val matcher: Matcher = pattern.matcher(priceForMonth)
                    "$filterOlyLetter ${matcher.replaceAll("")}"
                }else{
                    val symbol = productClient?.currencySymbol
                    "$symbol ${priceForMonth}"
                }
                // The struck-through reference appears only when the product has a
                // priceWithDiscount, although stringOld is computed for every card.
                if (productClient?.priceWithDiscount != null) {
                    Text(
                        text = buildAnnotatedString {
                            withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                                append(stringOld)
                            }
                        },
                        color = colorResource(id = R.color.color_50),
                        fontSize = 16.sp
                    )
                }
                Text(
                    text = productClient?.price ?: "",
                    color = colorResource(id = R.color.color_100),
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(2131296259))
                )
            }
            // The bottom strip shows priceByMonth, then "/" and the month string, on strokeColor,
            // so it changes color with selection.
            Text(
                text = "${productClient?.priceByMonth}/${stringResource(id =R.string.month)}",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(31.dp)
                    .background(strokeColor, RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 10.dp))
                    .wrapContentHeight(),
                color = colorLetter,
                style = TextStyle(
                    color = colorResource(id = R.color.text_subtitle_paywall),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(2131296259)),
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
/**
 * Shows the products as fixed-width pages in a horizontal pager; each page is an empty, tappable
 * box 100 dp high.
 */
@Composable
fun PaywallContent(productItems: List<ProductBillingClient>, actions: (ProductBillingClient) -> Unit) {
    val config = LocalConfiguration.current
    val screenWidth = config.screenWidthDp
    val paywallUIState = PaywallUIState()
    val coroutineScope = rememberCoroutineScope()
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { productItems.size })
    // snapshotFlow emits the current page once at start and again on each change, so actions first
    // receives productItems[0] and then each product the pager moves to.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            actions(productItems[page])
        }
    }
    val itemHeight = 100.dp
    // On a 360 dp screen, the side padding is (360 − 165) / 2 = 97.5 dp.
    val pageWidth = 165.dp
    Box {
        // side padding centers the current page on the screen
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.align(Alignment.Center),
            contentPadding = PaddingValues(horizontal = (screenWidth.dp - pageWidth) / 2),
            pageSize = PageSize.Fixed(pageWidth),
            pageSpacing = 8.dp
        ) { page ->
            Box(
                modifier = Modifier
                    .height(itemHeight)
                    .clickable {
                        // animateScrollToPage suspends, so it runs in the remembered scope rather
                        // than in the click handler.
                        coroutineScope.launch { pagerState.animateScrollToPage(page) }
                        // actions runs at once, and the page collector runs it again when
                        // currentPage reaches this page, so callers can receive the same product
                        // twice.
                        actions(productItems[page])
                    }
            )
        }
    }
}
