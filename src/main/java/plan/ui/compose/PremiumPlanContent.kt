/*
 * Draws the premium plan screen inside a ConstraintLayout, driven by the caller's MutableState
 * holders. paywallState toggles a full-screen loader. viewModel holds the product list searched by
 * store id, planpurchaseStatus selects the current product, and purchaseStatus supplies the date
 * line. Because these states are read during composition, a change to any of them recomposes the
 * screen. Clicks go out through ParamsAction for going back and for the commentary dialog, and
 * through PlanButtonAction for the main button.
 */
package plan.ui.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.paywall2.PaywallViewModel
import app.ui.compose2.PlanButtonAction
import app.util.AppUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.cancelSubscription.dataclass.PurchaseData
import components.BackButton
import loading.FullScreenLoader
import modifiers.clickableWithAction
import strings.capitalizeFirst
import dates.getMonthName
import theme.PlanColors
import theme.buttonColor
import java.util.Calendar
import java.util.Date

/**
 * id decides whether the current plan block appears, user is the Context given to getMonthName,
 * source feeds the click actions and user section, and backMap goes to PlanButtonAction.
 */
@Composable
fun ConstraintLayoutScope.PremiumPlanContent(
    paywallState: MutableState<Boolean?>,
    colors: PlanColors,
    id: String,
    user: Context,
    source: ComposeParams,
    viewModel: MutableState<ArrayList<ProductBillingClient>?>,
    planpurchaseStatus: MutableState<PurchaseData?>,
    purchaseStatus: MutableState<Date?>,
    backMap: PaywallViewModel
) {
    // One reference is for the loader box and one is for the scrolling column.
    val (backgroundRef, contentRef) = createRefs()

    // Only true shows the loader; false and null both leave it out.
    if (paywallState.value == true) {
        // Compose places children in declaration order, so this box sits beneath the column
        // declared after it.
        Box(Modifier.fillMaxSize().constrainAs(backgroundRef, ConstraintAlignment.variantOne)) {
            FullScreenLoader(Modifier.fillMaxSize().background(colors.loadingBackground))
        }
    }

    Column(
        modifier = Modifier
            .constrainAs(contentRef, ConstraintAlignment.variantTwo)
            .padding(horizontal = 15.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(15.dp))
        // Tapping pops the back stack through source.fragment.
        BackButton(Modifier.align(Alignment.Start), onClick = ParamsAction(source, 0))
        Spacer(Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.personalize),
            color = colors.textColor,
            fontSize = 34.sp,
            fontFamily = FontFamily(Font(2131296279))
        )
        Spacer(Modifier.height(30.dp))

        // The current plan is shown for every plan except the monthly one.
        if (id != "premium-1-month") {
            // There is no match when the product list is null or no storeID equals the purchased
            // one, and then the whole block is skipped.
            val currentProduct = viewModel.value?.find {
                it.storeID == planpurchaseStatus.value?.storeID
            }
            if (currentProduct != null) {
                Text(
                    text = stringResource(2132018042, currentProduct.priceByMonth),
                    color = colors.textColor,
                    fontSize = 18.sp
                )
                Spacer(Modifier.height(10.dp))
                val storeID = currentProduct.storeID
                // P6M_0 or P6M_1 give "6 " plus the unit string; the P3M ids and any other id give
                // "3 " plus it.
                val duration = when (storeID) {
                    "P3M_0", "P3M_1" -> "3 " + stringResource(2132019685)
                    "P6M_0", "P6M_1" -> "6 " + stringResource(2132019685)
                    else -> "3 " + stringResource(2132019685)
                }
                Text(
                    text = stringResource(2132018043, duration, currentProduct.price),
                    color = colors.textColor,
                    fontSize = 14.sp
                )
                Spacer(Modifier.height(30.dp))
            }
        }

        // Only the exact id "P1Y_0" matches; without it this block is left out, but the spacer
        // below is still added.
        val yearlyProduct = viewModel.value?.find { it.storeID == "P1Y_0" }
        if (yearlyProduct != null) {
            println("priceByMonth " + yearlyProduct.priceByMonth)
            Text(
                text = stringResource(2132019793, yearlyProduct.priceByMonth),
                color = colors.textColor,
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(2131296279))
            )
            Spacer(Modifier.height(10.dp))
            Text(
                text = stringResource(2132019794, yearlyProduct.price),
                color = colors.textColor,
                fontSize = 14.sp
            )
        }
        Spacer(Modifier.height(30.dp))

        // Calendar.getInstance uses the device's default time zone and locale, so the day shown
        // can differ between zones for the same instant.
        if (purchaseStatus.value != null) {
            val instance = Calendar.getInstance()
            instance.timeInMillis = purchaseStatus.value!!.time
            // Calendar.MONTH is zero-based. For example, month index 2 and day 5 give the
            // capitalized result of getMonthName(2, user), then " 5, " and the year.
            val day = instance.get(Calendar.DAY_OF_MONTH)
            // Formatted as "<Month> <day>, <year>"
            val date = capitalizeFirst(getMonthName(instance.get(Calendar.MONTH), user)) +
                " " + day + ", " + instance.get(Calendar.YEAR)
            Text(
                text = stringResource(2132020439, date),
                color = colors.textColor,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        }
        Spacer(Modifier.height(40.dp))

        // A new PlanButtonAction is built on each recomposition, and it receives the product list
        // state itself rather than its current value.
        Button(
            onClick = PlanButtonAction(source, false, backMap, viewModel, 7),
            modifier = Modifier
                .fillMaxWidth()
                .height(51.dp)
                .background(buttonColor, RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp)),
            enabled = true,
            colors = ButtonDefaults.buttonColors(containerColor = buttonColor),
            content = PlanScreenButtonContent
        )
        Spacer(Modifier.height(30.dp))

        // Tapping runs ParamsAction with action 1, which calls openCommentaryDialog with false and
        // source.
        Text(
            text = stringResource(2132017562),
            modifier = Modifier.clickableWithAction(ParamsAction(source, 1)),
            color = colors.textColor,
            fontSize = 16.sp
        )
        Spacer(Modifier.height(40.dp))
        Text(
            text = stringResource(2132020435),
            color = colors.textColor,
            fontSize = 20.sp,
            fontFamily = FontFamily(Font(2131296279))
        )

        // This throws during composition if source has no menu shared view model, or if its user
        // is null or not a User.
        val menuSharedViewModel = source.menuSharedViewModel!!
        AppUtils.UserSection(menuSharedViewModel.userLiveData.value!! as User)
    }
}
