package app.paywall

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavKey
import app.compose.compiled.runComposable
import app.paywall2.PaywallViewModel
import app.paywallui.PaywallUiState
import com.dalrivo.technologies.Draleto.R
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.reflect.KClass

/*
 * The pieces of the compose paywall's navigation graph (PaywallScreen.PaywallContent): a Navigation 3
 * back stack of the routes in PaywallRoutes.kt, whose entries the screen registers one by one
 * (composable) and shows in a NavDisplay (app.navhost.NavHosts).
 */

/**
 * The default arguments of the graph's entry registrations, as compiled code keeps them: [Graph] is
 * the entry provider's fallback for a key no entry takes (it fails, as Navigation 3's does), and each
 * route's value is its content key (the key's string form, Navigation 3's default content key).
 */
object RouteDefaults {
    @JvmField
    val Graph: (NavKey) -> NavEntry<NavKey> = { key -> throw IllegalStateException("Unknown screen $key") }

    @JvmField val Main: (MainRoute) -> Any = { it.toString() }
    @JvmField val Plans: (PlansRoute) -> Any = { it.toString() }
    @JvmField val Benefits: (BenefitsRoute) -> Any = { it.toString() }
    @JvmField val Info: (InfoRoute) -> Any = { it.toString() }
    @JvmField val Product: (ProductRoute) -> Any = { it.toString() }
    @JvmField val Success: (SuccessRoute) -> Any = { it.toString() }
    @JvmField val PriveRia: (PriveRiaRoute) -> Any = { it.toString() }
    @JvmField val SavePlan: (SavePlanRoute) -> Any = { it.toString() }
    @JvmField val Details: (DetailsRoute) -> Any = { it.toString() }
    @JvmField val Checkout: (CheckoutRoute) -> Any = { it.toString() }
}

/**
 * Registers the entry for the route class [clazz] (EntryProviderScope.addEntryProvider): its content
 * key and [content], a composable lambda in compiled form (route, composer, changed flags).
 */
fun <K : NavKey> EntryProviderScope<NavKey>.composable(
    clazz: KClass<K>,
    contentKey: (K) -> Any,
    content: Function3<Any?, Composer, Int, Any?>,
) {
    addEntryProvider(clazz, contentKey, emptyMap()) { key -> content.invoke(key, currentComposer, 0) }
}

/**
 * The paywall's effect, run each time its UI state changes: while the store hasn't answered (no
 * product and no error) it asks the PaywallViewModel in [viewModelRef] for the products; once it
 * answered, the loading view gives way ([isLoading] false). [productsState] is the collected state
 * (null without a view model); the back stack and the family plan's view model are kept as given.
 */
class PaywallStateEffect(
    private val productsState: State<*>?,
    private val backStack: l5.g_2,
    private val viewModelRef: kotlin.jvm.internal.A_2,
    private val priveRiaViewModelRef: kotlin.jvm.internal.A_2,
    private val isLoading: MutableState<Boolean>,
    private val completion: Continuation<Unit>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = {
            val state = productsState?.value as PaywallUiState?
            if (state != null && state.product == null && state.error == null) {
                (viewModelRef.d as PaywallViewModel?)?.fetchProducts()
            } else if (state != null) {
                isLoading.value = false
            }
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/**
 * The error dialog's button (kind 0): opens the Play Store, whose account and products the paywall
 * needs, through the screen's [launcher]; the result goes to ResultLambda kind 4.
 */
class LauncherAction(
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/account/subscriptions"))
        launcher.launch(intent)
    }
}

/**
 * A page of the paywall's graph: a title, lines of text and buttons (label, action). No file tells
 * more of the pages' content than what each route is handed, so each shows that.
 */
@Composable
internal fun PaywallRoutePage(title: String, lines: List<String>, buttons: List<Pair<String, () -> Unit>>) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = title, textAlign = TextAlign.Center)
        lines.forEach { Text(text = it, textAlign = TextAlign.Center) }
        buttons.forEach { (label, action) ->
            OutlinedButton(onClick = action) { Text(text = label) }
        }
    }
}

/** The yearly product's lines as the store gave it (title and price), none before it answered. */
internal fun productLines(productsState: State<*>?): List<String> {
    val product = (productsState?.value as PaywallUiState?)?.product ?: return emptyList()
    return listOfNotNull(product.productDetails?.name, product.price)
}

/**
 * The main route: the product the paywall sells, with the way on to the product page, the plans and
 * the benefits. [onSuccess] and the view models are kept for the routes it leads to.
 */
class MainRouteContent(
    private val onSuccess: () -> Unit,
    private val productsState: State<*>?,
    private val backStack: l5.g_2,
    private val priveRiaViewModelRef: kotlin.jvm.internal.A_2,
    private val viewModelRef: kotlin.jvm.internal.A_2,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(route: Any?, composer: Any?, changed: Any?): Any? {
        runComposable(composer as Composer, (changed as Number).toInt()) {
            PaywallRoutePage(
                stringResource(R.string.paywall_route_main),
                productLines(productsState),
                listOf(
                    stringResource(R.string.continue_) to { backStack.add(ProductRoute); Unit },
                    stringResource(R.string.paywall_route_plans) to { backStack.add(PlansRoute); Unit },
                    stringResource(R.string.paywall_route_benefits) to { backStack.add(BenefitsRoute); Unit },
                ),
            )
        }
        return Unit
    }
}

/**
 * The plans (kind 0), benefits (kind 1) and details (kind 2) routes: the store's products or the
 * paywall's features, and the way back.
 */
class RouteContent(
    private val kind: Int,
    private val viewModelRef: kotlin.jvm.internal.A_2,
    private val backStack: l5.g_2,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(route: Any?, composer: Any?, changed: Any?): Any? {
        runComposable(composer as Composer, (changed as Number).toInt()) {
            val viewModel = viewModelRef.d as PaywallViewModel?
            val back = stringResource(R.string.close) to { backStack.removeLastOrNull(); Unit }
            when (kind) {
                0 -> PaywallRoutePage(
                    stringResource(R.string.paywall_route_plans),
                    viewModel?.productsLiveData?.value.orEmpty().map { "${it.productDetails?.name ?: it.storeID} ${it.price}" },
                    listOf(back),
                )
                1 -> Column {
                    FeaturesSection()
                    PaywallRoutePage(stringResource(R.string.paywall_route_benefits), emptyList(), listOf(back))
                }
                else -> PaywallRoutePage(
                    stringResource(R.string.paywall_route_details),
                    listOfNotNull(viewModel?.loadingFlow?.value?.product?.let { "${it.productDetails?.name ?: it.storeID} ${it.price}" }),
                    listOf(back),
                )
            }
        }
        return Unit
    }
}

/** The information (kind 0) and success (kind 1) routes: their text and the way back. */
class NavRouteContent(
    private val backStack: l5.g_2,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(route: Any?, composer: Any?, changed: Any?): Any? {
        runComposable(composer as Composer, (changed as Number).toInt()) {
            PaywallRoutePage(
                stringResource(if (kind == 0) R.string.paywall_route_info else R.string.paywall_route_success),
                emptyList(),
                listOf(stringResource(R.string.close) to { backStack.removeLastOrNull(); Unit }),
            )
        }
        return Unit
    }
}

/**
 * The family plan route (kind 2): whether the family plan is the selected product, the way on to
 * the checkout and the way back.
 */
class PriveRiaRouteContent(
    private val isPriveRiaSelected: Boolean?,
    private val backStack: l5.g_2,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(route: Any?, composer: Any?, changed: Any?): Any? {
        runComposable(composer as Composer, (changed as Number).toInt()) {
            PaywallRoutePage(
                stringResource(R.string.plan_family_plan),
                emptyList(),
                listOfNotNull(
                    if (isPriveRiaSelected == true) stringResource(R.string.continue_) to { backStack.add(CheckoutRoute); Unit } else null,
                    stringResource(R.string.close) to { backStack.removeLastOrNull(); Unit },
                ),
            )
        }
        return Unit
    }
}
