/*
 * Draws a paywall screen as one vertical column and ties it to billing and plan state.
 * PaywallContent builds a remembered PaywallUIState from the store products and hands it, with the
 * paywall view model and fragment, to PaywallButtonsHandler, which serves both the plan selector
 * and the main button. Two effects run alongside the layout: one reruns purchaseCoroutine whenever
 * the billing state value changes, and the other runs planViewModelCoroutine once. formatDate
 * renders the subscription end date shown under the title.
 */
package app.animation3

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment as C_2
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallUIState
import app.sync.DraletoEventLogger
import app.pushnotification.sheet.HomeViewModel
import app.paywall2.PaywallViewModel
import app.planner2.PlanViewModel
import app.diary.MealPlanBuilderActionLambda
import app.data.preferences.AppPreferences
import app.data.models.PaywallType
import app.util.dates.AppUtils
import time.TimeUtils
import app.chat.ui.capitalize as capitalizeFirstLetter
import utils.FitiaUtils as DraletoUtils
import app.ui.paywall.PaywallButtonsHandler
import app.ui.paywall.PaywallPlanSelector
import app.ui.buttons.PrimaryButton
import app.ui.common.PaywallHeader
import app.locale.LanguageResIds
import app.ui.actions2.StringResources
import app.ui.actions2.ButtonTextSize
import app.analytics.flags.UserSession as DraletoFlags
import java.util.Calendar
import java.util.Date
import java.util.Locale

object PaywallScreen {
    @Composable
    fun PaywallContent(
        planViewModel: PlanViewModel?,
        paywallViewModel: PaywallViewModel?,
        menuSharedViewModel: HomeViewModel?,
        draletoUtils: DraletoUtils?,
        prefs: AppPreferences?,
        analyticManager: DraletoEventLogger?,
        fragment: C_2?,
        origin: String?
    ) {
        val context = LocalContext.current

        // Every view model and helper is nullable and each lookup short-circuits, so a null
        // menuSharedViewModel leaves user null and purchaseCoroutine then receives a null user
        // state.
        val userLive = menuSharedViewModel?.userLive
        val user = userLive?.let { it.observeAsState(it.value) }
        val billingState = paywallViewModel?.billingState?.collectAsState()

        // Rebuilt whenever the store products change
        val productsValue = paywallViewModel?.productsLive?.value
        // Keyed on the current products list, so a new list builds a fresh state object in place
        // of the one the handler held; the state starts as PaywallType.FAMILY with "family_plan".
        val uiState = remember(productsValue) {
            val productsStore = listOf(
                "P1Y_ab_testing", // anual
                "family_plan",
                "P1M_free_trial", // mensual
            )

            // Keeps only products whose storeID is one of the three ids, then drops any for which
            // fetchPaywallProductUiState gives null; a null view model or list gives an empty
            // list.
            val products = paywallViewModel?.productsLive?.value
                ?.filter { it.storeID in productsStore }
                ?.mapNotNull { product ->
                    product.fetchPaywallProductUiState(context)
                }
                ?: emptyList()

            // The unfiltered list is kept as well, and its first entry supplies the currency
            // symbol further down.
            val productsBillingClient = paywallViewModel?.productsLive?.value ?: emptyList()

            mutableStateOf(
                PaywallUIState(
                    PaywallType.FAMILY,
                    "family_plan",
                    products,
                    productsBillingClient
                )
            )
        }

        // Built anew on each recomposition, always around the current uiState object.
        val handler = PaywallButtonsHandler(uiState, paywallViewModel, fragment)

        // Keyed on the billing value, so each new billing state runs purchaseCoroutine once, and a
        // recomposition with the same value does not restart it.
        LaunchedEffect(billingState?.value) {
            purchaseCoroutine(
                billingState,
                prefs,
                planViewModel,
                paywallViewModel,
                user,
                menuSharedViewModel,
                analyticManager,
                origin,
                uiState,
                fragment
            )
        }
        // With a Unit key this runs once when PaywallContent enters composition and is not
        // restarted by recomposition.
        LaunchedEffect(Unit) {
            planViewModelCoroutine(planViewModel)
        }

        Column(
            modifier = Modifier.background(
                Brush.verticalGradient(
                    listOf(colorResource(2131101439), colorResource(2131101440)),
                    startY = 175f
                )
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PaywallHeader()
            Spacer(Modifier.height(30.dp))
            Image(
                painter = painterResource(2131232465),
                contentDescription = "",
                modifier = Modifier.padding(horizontal = 20.dp)
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(2132020569),
                modifier = Modifier.padding(horizontal = 20.dp),
                color = colorResource(2131099898),
                fontSize = 22.sp,
                fontFamily = FontFamily(Font(2131296279)),
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(10.dp))

            // Falls back to the current time when there is no stored subscription or end date, so
            // the line always shows some date.
            val time = prefs?.getSubscriptionDaysOrNull()?.endDate?.time ?: TimeUtils.nowMillis()
            Text(
                text = stringResource(2132020568, capitalizeFirstLetter(formatDate(Date(time), context))),
                modifier = Modifier.padding(horizontal = 40.dp),
                color = colorResource(2131099898),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(30.dp))
            PaywallPlanSelector(uiState.value, handler)
            Spacer(Modifier.height(30.dp))

            // Empty when there are no billing products or the first one has no symbol.
            val productTarget = (uiState.value.let { it.productsBillingClient?.let { it.firstOrNull() } }?.currencySymbol
                ?: "")
            // The user's language wins. Otherwise it is fetched only when draletoUtils is non-null,
            // else it is empty.
            val langDraleto =
                user?.value?.language
                    ?: (if (draletoUtils != null) {
                        DraletoUtils.fetchLanguage(
                            context,
                            null
                        )
                    } else "")
            // A null label gives an empty suffix, leaving the text with only its trailing space.
            val value2 = LanguageResIds.currencyLabel(productTarget, langDraleto) ?: ""

            Text(
                text = stringResource(2132020570) + " " + value2,
                modifier = Modifier.padding(horizontal = 20.dp),
                color = colorResource(2131101438),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(2131296286))
            )
            Spacer(Modifier.height(30.dp))
            PrimaryButton(
                modifier = Modifier.padding(horizontal = 20.dp),
                text = stringResource(2132020567),
                textSize = ButtonTextSize(15.sp, 16.sp),
                onClick = MealPlanBuilderActionLambda(handler, 4)
            )
            // Pads the column bottom by the navigation bar height so the button is not drawn under
            // that bar.
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
    }

    /**
     * English gives "<Month name> 5, <year>". Every other case, including a null
     * DraletoFlags.current, gives "5 de <month name> de <year>". The month index is Calendar's
     * zero-based value.
     */
    fun formatDate(date: Date?, context: Context): String {
        val cal = Calendar.getInstance().apply { time = date }
        val day = cal.get(Calendar.DAY_OF_MONTH)
        val year = cal.get(Calendar.YEAR)

        // The comparison is case-sensitive, so a lowercase "en" takes the other pattern.
        return if (DraletoFlags.current?.language == "EN") {
            "${AppUtils.getMonthName(cal.get(Calendar.MONTH), context)} $day, $year"
        } else {
            // Lowercased with Locale.ROOT so the result does not depend on the device's default
            // locale.
            val month = StringResources.monthName(cal.get(Calendar.MONTH), context)
                .lowercase(Locale.ROOT)
            "$day de $month de $year"
        }
    }
}
