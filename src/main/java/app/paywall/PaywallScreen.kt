/*
 * Builds the paywall screen. It finds a ViewModelStoreOwner from the current View, looks up the
 * home, paywall and PriveRia view models, and observes their user, loading and family streams as
 * Compose state. A remembered loading flag, which starts true, and the collected PaywallUiState
 * drive one box node. That node shows an error dialog, a loading indicator, or a NavHost over ten
 * registered routes, checked in that order. PaywallStateEffect is keyed on the collected state and
 * receives the loading flag, the nav controller and the view models. The restart block stored at
 * the end lets recomposition call PaywallContent again with the same arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paywall

import runtime.endReplaceableGroup
import runtime.block
import android.content.Context
import android.view.View
import platform.AndroidCompositionLocals_androidKt
import viewmodels.ViewModelKt
import app.actions2.TextComponent
import app.activityresult.ComposeBridges
import app.animation.AnimationLambda
import app.callbacks.ResultLambda
import app.compose.util.ComposeNodeUpdater
import priveria.coroutines.PriveRiaViewModel
import app.graph.GraphLambda
import app.layout.Boxes as BoxMeasurePolicies
import androidx.navigation3.runtime.NavKey as NavEntry
import androidx.navigation3.runtime.EntryProviderScope as NavGraphBuilder
import app.navhost.NavHosts
import app.navigation.UiHelpers
import app.paywall2.PaywallViewModel
import app.paywallui.PaywallUiState
import app.product.ProductRouteContent
import app.pushnotification.sheet.HomeViewModel
import app.strings.StringResources
import app.runtime.ComposableLambdas
import app.state.ComposeUtils
import androidx.compose.runtime.Composer
import app.state.ComposerEmpty
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.MutableState
import app.transitions.TransitionLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import modifier.ComposedModifiers as ModifierMaterializer
import app.ui.compose2.CheckoutContent
import app.paywall.PriveRiaRouteContent as PriveRiaContent
import app.ui.compose2.RestartLambda
import androidx.compose.ui.node.ComposeUiNode
import app.viewmodel.ViewModelHelpers
import app.views.ViewOwners

abstract class PaywallScreen {
    companion object {
        @JvmStatic
        fun PaywallContent(
            modifier: Modifier.Companion,
            activityRef: androidx.fragment.app.Fragment,
            onSuccess: () -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            // The restart group opened here is closed by endRestartGroup at the end, and every
            // replaceable group in between must close in matching order or the composer's slots go
            // out of step.
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1730175543)
            composerImpl.changedInstance(onSuccess)
            val companion = Modifier
            // The consumed composition local is cast to Context, which is later handed to
            // ProductRouteContent.
            val context = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
            // The owner lookup can yield null; then none of the three view models is looked up and
            // every stream read below stays null.
            val viewModelStoreOwner = ViewOwners.findViewModelStoreOwner(
                composerImpl.consume(AndroidCompositionLocals_androidKt.f) as View, "getContext(...)")
            // These three get their d member written only inside the owner branch below; every
            // later read casts d to a nullable type and uses ?., so the screen still composes
            // without an owner.
            val homeViewModel = kotlin.jvm.internal.A_2(0)
            val viewModel = kotlin.jvm.internal.A_2(0)
            val priveRiaViewModel = ViewModelHelpers.startRefGroup(238929783, composerImpl)
            // On first composition rememberedValue returns ComposerEmpty.Empty, so a state holding
            // true is created and stored; later passes reuse it, so any value written into it
            // survives recomposition.
            var loading = composerImpl.rememberedValue()
            if (loading === ComposerEmpty.Empty) {
                loading = ComposeUtils.mutableStateOf(true)
                composerImpl.updateRememberedValue(loading)
            }
            val isLoading = loading as MutableState<Boolean>
            composerImpl.endReplaceableGroup(false)
            // The back stack is seeded from an array holding MainRoute alone.
            val navController = com.facebook.appevents.m_2.Z(arrayOf<NavEntry>(MainRoute), composerImpl)

            // The keyed group wraps the conditional lookups so the slots after it keep the same
            // position whether or not an owner exists.
            composerImpl.startReplaceableGroup(238934111)
            if (viewModelStoreOwner != null) {
                // Each lookup is followed by two endReplaceableGroup calls; they must stay paired
                // with the groups opened around the lookup, and dropping either would unbalance
                // every group after it.
                val homeModel = ViewModelKt.viewModel(
                    HomeViewModel::class.java,
                    viewModelStoreOwner,
                    null,
                    ViewModelHelpers.createFactory(composerImpl, 1890788296, viewModelStoreOwner, composerImpl, 1729797275),
                    viewModelStoreOwner.defaultViewModelCreationExtras,
                    composerImpl,
                    36936,
                    0)
                composerImpl.endReplaceableGroup(false)
                composerImpl.endReplaceableGroup(false)
                homeViewModel.d = homeModel
                val paywallModel = ViewModelKt.viewModel(
                    PaywallViewModel::class.java,
                    viewModelStoreOwner,
                    null,
                    ViewModelHelpers.createFactory(composerImpl, 1890788296, viewModelStoreOwner, composerImpl, 1729797275),
                    viewModelStoreOwner.defaultViewModelCreationExtras,
                    composerImpl,
                    36936,
                    0)
                composerImpl.endReplaceableGroup(false)
                composerImpl.endReplaceableGroup(false)
                viewModel.d = paywallModel
                val familyModel = ViewModelKt.viewModel(
                    PriveRiaViewModel::class.java,
                    viewModelStoreOwner,
                    null,
                    ViewModelHelpers.createFactory(composerImpl, 1890788296, viewModelStoreOwner, composerImpl, 1729797275),
                    viewModelStoreOwner.defaultViewModelCreationExtras,
                    composerImpl,
                    36936,
                    0)
                composerImpl.endReplaceableGroup(false)
                composerImpl.endReplaceableGroup(false)
                priveRiaViewModel.d = familyModel
            }
            composerImpl.endReplaceableGroup(false)

            val userData = (homeViewModel.d as HomeViewModel?)?.userLiveData
            composerImpl.startReplaceableGroup(238943174)
            // The LiveData's current value is passed as the initial value, so the first frame can
            // show an already loaded user rather than nothing.
            val user = if (userData == null) null else ComposeBridges.observeAsState(userData, userData.value, composerImpl, 8)
            composerImpl.endReplaceableGroup(false)

            val loadingFlow = (viewModel.d as PaywallViewModel?)?.loadingFlow
            // Each stream read sits in its own keyed group, so skipping the collection when the
            // source is null does not shift later slots.
            composerImpl.startReplaceableGroup(238946054)
            // products is null only when no PaywallViewModel was obtained; otherwise it holds the
            // latest PaywallUiState.
            val products = if (loadingFlow == null) null else ComposeUtils.collectAsState(loadingFlow, composerImpl, 8)
            composerImpl.endReplaceableGroup(false)

            val familyFlow = (priveRiaViewModel.d as PriveRiaViewModel?)?.familyFlow
            composerImpl.startReplaceableGroup(238948678)
            val priveRia = if (familyFlow == null) null else ComposeUtils.collectAsState(familyFlow, composerImpl, 8)
            composerImpl.endReplaceableGroup(false)

            // This is null when products isn't collected or holds no product. In that case
            // isPriveRiaSelected is null too.
            val productUiResponse = (products?.value as PaywallUiState?)?.product?.fetchPaywallProductUiState()
            val isPriveRiaSelected = productUiResponse?.isPriveria()
            // The current PaywallUiState value is passed as the effect key; with no owner the key
            // stays null.
            val effectKey = if (products != null) products.value as PaywallUiState? else null
            ComposeUtils.launchedEffect(
                composerImpl,
                PaywallStateEffect(products, navController, viewModel, priveRiaViewModel, isLoading, null),
                effectKey)
            // The launcher's result goes to ResultLambda together with onSuccess and the paywall
            // view model, and the error dialog's action below starts this launcher through
            // LauncherAction.
            val launcher = ComposeBridges.rememberLauncher(
                androidx.fragment.app.X(false), ResultLambda(onSuccess, viewModel, 4), composerImpl, 8)

            // The box node is emitted by hand rather than through a Box call, so its centred
            // measure policy, locals, key hash and modifier are each set explicitly below.
            val boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.Center, false)
            val keyHash = composerImpl.compoundKeyHash.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composerImpl, companion)
            val factory = ComposeUiNode.Constructor
            // Emits the box layout node that hosts the screen content
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            ComposeUtils.setNodeValue(composerImpl, ComposeUiNode.SetMeasurePolicy, boxPolicy)
            ComposeUtils.setNodeValue(composerImpl, ComposeUiNode.SetResolvedCompositionLocals, localMap)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when the node is new or the remembered hash differs,
            // which avoids a node update on every recomposition.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                ComposeNodeUpdater.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            ComposeUtils.setNodeValue(composerImpl, ComposeUiNode.SetModifier, materialized)

            // Error wins over loading: a PaywallUiState carrying an error shows the dialog even
            // while isLoading is still true, and the NavHost is built only when there is no error
            // and isLoading is false.
            val error = (products?.value as PaywallUiState?)?.error
            if (error != null) {
                // Each branch has its own group key, so switching between dialog, loading and
                // navigation replaces the previous content instead of reusing its slots.
                composerImpl.startReplaceableGroup(-1458166312)
                UiHelpers.ErrorDialog(
                    StringResources.stringResource(composerImpl, 2132019505),
                    null,
                    StringResources.stringResource(composerImpl, 2132018959),
                    null,
                    LauncherAction(launcher, 0),
                    null,
                    null,
                    false,
                    false,
                    0L,
                    composerImpl,
                    0,
                    2026)
                composerImpl.endReplaceableGroup(false)
            } else if (isLoading.value as Boolean) {
                composerImpl.startReplaceableGroup(-1457626416)
                TextComponent.Loading(null, null, composerImpl, 0, 15)
                composerImpl.endReplaceableGroup(false)
            } else {
                composerImpl.startReplaceableGroup(-1457214767)
                composerImpl.startReplaceableGroup(1061375223)
                // Ten routes are registered on one builder, and each content lambda is remembered
                // under its own key; RouteContent and NavRouteContent are reused for several
                // routes with different integer arguments.
                val graph = NavGraphBuilder(RouteDefaults.Graph)
                // The Main route gets onSuccess, the products state, the controller and both the
                // PriveRia and paywall view models.
                graph.composable(
                    MainRoute::class,
                    RouteDefaults.Main,
                    ComposableLambdas.rememberComposableLambda(
                        1326243394,
                        MainRouteContent(onSuccess, products, navController, priveRiaViewModel, viewModel),
                        composerImpl))
                graph.composable(
                    PlansRoute::class,
                    RouteDefaults.Plans,
                    ComposableLambdas.rememberComposableLambda(-1105606666, RouteContent(0, viewModel, navController), composerImpl))
                graph.composable(
                    BenefitsRoute::class,
                    RouteDefaults.Benefits,
                    ComposableLambdas.rememberComposableLambda(1343985893, RouteContent(1, viewModel, navController), composerImpl))
                graph.composable(
                    InfoRoute::class,
                    RouteDefaults.Info,
                    ComposableLambdas.rememberComposableLambda(-984233023, NavRouteContent(navController, 0), composerImpl))
                // The Product route gets the most inputs: the context, the collected family and
                // user states, the derived product UI state and the raw products state, any of
                // which may be null.
                graph.composable(
                    ProductRoute::class,
                    RouteDefaults.Product,
                    ComposableLambdas.rememberComposableLambda(
                        1624301987,
                        ProductRouteContent(navController, viewModel, priveRia, user, productUiResponse, products, context),
                        composerImpl))
                graph.composable(
                    SuccessRoute::class,
                    RouteDefaults.Success,
                    ComposableLambdas.rememberComposableLambda(-85928228, NavRouteContent(navController, 1), composerImpl))
                // isPriveRiaSelected is null here whenever no product is present.
                graph.composable(
                    PriveRiaRoute::class,
                    RouteDefaults.PriveRia,
                    ComposableLambdas.rememberComposableLambda(
                        -865944923,
                        PriveRiaContent(isPriveRiaSelected, navController, 2),
                        composerImpl))
                // Kind 0 of ScreenLambda renders the save-plan screen and calls onSuccess through
                // a remembered wrapper.
                graph.composable(
                    SavePlanRoute::class,
                    RouteDefaults.SavePlan,
                    ComposableLambdas.rememberComposableLambda(1506633878, ScreenLambda(0, onSuccess), composerImpl))
                graph.composable(
                    DetailsRoute::class,
                    RouteDefaults.Details,
                    ComposableLambdas.rememberComposableLambda(-1084222980, RouteContent(2, viewModel, navController), composerImpl))
                // Checkout also receives the Fragment passed into PaywallContent and the home view
                // model's reference.
                graph.composable(
                    CheckoutRoute::class,
                    RouteDefaults.Checkout,
                    ComposableLambdas.rememberComposableLambda(
                        2110908290,
                        CheckoutContent(activityRef, viewModel, homeViewModel, products, navController, 1),
                        composerImpl))
                // graphLambda wraps the builder holding all ten routes, and the group keyed
                // 1061375223 closes right after, before NavHost runs.
                val graphLambda = GraphLambda(graph, 9)
                composerImpl.endReplaceableGroup(false)
                // NavHost receives the controller, two TransitionLambda instances, an
                // AnimationLambda and the graph lambda.
                NavHosts.NavHost(
                    navController,
                    null,
                    null,
                    null,
                    null,
                    TransitionLambda(1),
                    TransitionLambda(2),
                    AnimationLambda(11),
                    graphLambda,
                    composerImpl,
                    918552624)
                composerImpl.endReplaceableGroup(false)
            }
            // Closes the box node opened by startReusableNode, after whichever branch ran.
            composerImpl.endReplaceableGroup(true)
            // endRestartGroup returns null when the scope cannot be invalidated; otherwise the
            // stored block reruns PaywallContent with the same changed bits, modifier, fragment
            // and callback.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = RestartLambda(changed, 7, companion, activityRef, onSuccess)
            }
        }
    }
}
