/*
 * Serves as one two-argument function object for many different composables. A constructor stores
 * a kind and up to five untyped arguments in fields. invoke later casts those fields and calls the
 * composable for that kind, passing p1 as the Composer and a fixed value from
 * ComposeUtils.updateChangedFlags; p2 is read by no branch. The constructors place their
 * parameters into different fields, so the field each branch reads must match the constructor used
 * to build it. The kind-18 branch is not a composable call: it takes a WaterProgress as p1,
 * updates the current daily record and launches saves on the plan view model's scope.
 */
package app.animation2

import app.sync.DraletoEventLogger as AnalyticsManager
import android.content.Context
import android.util.Log
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.planner2.PlanViewModel
import api.SavePlanRecordAction
import api.UpdateWaterVolumeAction
import app.planner2.WaterOffsetRecorder
import app.actions2.Spacing
import zalretec.ZalreTecScreens as ZalreTecScreenKt2
import app.calendar.week.ShareTemplateContents as ShareTemplateScreen
import app.progressdata.ChartViewMode
import app.coach.CoachArgsSupplier
import app.coach.CoachViewModel
import app.coach2.CoachUiHelpers
import coroutines.CoroutineLauncher
import app.data.preferences.AppPreferences
import app.database.DatabaseViewModel
import app.databasetab.FoodDetailSheetForms as FoodDetailSheetKt
import app.dialog.ShareAsTemplateViewModel
import app.dialogs2.SpinnerFragment
import app.diary.MealPlanBuilderActionLambda
import app.ui.compose3.ComposeSupport
import app.priveria.ui.PriveRiaComposables
import app.priveria.ui.PriveRiaMethod
import app.priveria.ui.PlanOptionsComposables as PaywallComposablesKt
import app.feature.common.AlphaModifiers
import app.food.viewmodel.FoodViewModel
import app.badges.BadgeStateStore
import app.menu.PerfectWeekUi
import androidx.compose.foundation.lazy.LazyListState
import app.paywall.PaywallComposables
import app.paywall.PaywallSheetComposables
import app.paywall2.PriveRiaSheetActions
import app.paywall2.PriveRiaSource
import app.paywall2.PaywallViewModel
import app.pushnotification.sheet.HomeViewModel
import app.pricing.ProductPriceState
import app.products.ProductSelectionHandler
import app.progress.ProgressActions2
import app.progress.compose.PhotoCompareComposables
import app.progresschart.ChartComposables
import app.recipe.RecipeViewModel
import app.recipe.detail.RecipeDetailComposablesKt
import app.state.ComposeUtils
import app.textgroup.TextGroupComposables
import app.ui.actions2.ViewUtils
import app.ui.compose3.TextFieldComposables
import app.utils.PlanShareComposables
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateChatAndReplyRequest
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.DraletoComposeChartData
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import kotlinx.coroutines.Dispatchers
import java.util.ArrayList
import java.util.Date

// Shared lambda for several composables: [kind] picks the composable, the fields hold its arguments.
class ComposeContentLambda : Function2<Any?, Any?, Unit> {
    /**
     * Values 0 to 17 select a composable call in invoke; any other value, such as the 18 set by
     * the water constructor, runs the water update branch.
     */
    @JvmField val kind: Int
    /**
     * The five slots are untyped, so a type mismatch is only found when invoke casts them and
     * throws ClassCastException, not at construction.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        // p1 is the Composer for every composable kind but the WaterProgress in the default
        // branch.
        when (kind) {
            0 -> {
                val p = p1

                AlphaModifiers.BarcodeScannerScreen(
                    first as Fragment,
                    second as Modifier,
                    third as MealActionHandler,
                    fourth as AppPreferences,
                    fifth as BadgeStateStore,
                    p as Composer,
                    ComposeUtils.updateChangedFlags(37433),
                )
            }

            1 -> {
                val p = p1

                PaywallComposables.PaywallScreen(
                    first as Fragment,
                    second as PaywallViewModel,
                    third as HomeViewModel,
                    fourth as ProductPriceState,
                    fifth as () -> Unit,
                    p as Composer,
                    ComposeUtils.updateChangedFlags(4681),
                )
            }

            2 -> {
                val p = p1

                Spacing.SlotLayout(
                    first as ComposableLambda,
                    second as ComposableLambda,
                    third as ComposableLambda,
                    fourth as ComposableLambda,
                    fifth as ComposableLambda,
                    p as Composer,
                    ComposeUtils.updateChangedFlags(385),
                )
            }

            3 -> {
                val p = p1

                // Worked trace for building with the view-model constructor and kind 3. value goes
                // to second as ShareAsTemplateViewModel, viewModel to third as HomeViewModel,
                // fragment to first, extra to fourth as the event logger, and onBack to fifth.
                ShareTemplateScreen.ShareAsTemplateContent(
                    second as ShareAsTemplateViewModel,
                    third as HomeViewModel,
                    first as Fragment,
                    fourth as AnalyticsManager,
                    fifth as () -> Unit,
                    p as Composer,
                    ComposeUtils.updateChangedFlags(29257),
                )
            }

            4 -> {
                val p = p1

                // This order matches the untyped fragment constructor. value goes to second, other
                // to third, extra to fourth, fragment to first, and last to fifth.
                PlanShareComposables.SharePlanContent(
                    second as PlanViewModel,
                    third as ShareAsTemplateViewModel,
                    fourth as HomeViewModel,
                    first as Fragment,
                    fifth as AnalyticsManager,
                    p as Composer,
                    ComposeUtils.updateChangedFlags(37449),
                )
            }

            5 -> {
                val p = p1

                // LazyListState is read from first and Modifier from second, which is the swapped
                // layout stored by the constructor that takes a marker.
                FoodDetailSheetKt.FoodDetailContent(
                    second as Modifier,
                    first as LazyListState,
                    third as FoodViewModel,
                    fourth as FoodUiState,
                    fifth as DatabaseViewModel,
                    p as Composer,
                    ComposeUtils.updateChangedFlags(33281),
                )
            }

            6 -> {
                val p = p1

                ZalreTecScreenKt2.ZalreTecDetail(
                    first as Date,
                    second as ZalreTecImmutable,
                    third as () -> Unit,
                    fourth as () -> Unit,
                    fifth as () -> Unit,
                    p as Composer,
                    ComposeUtils.updateChangedFlags(24585),
                )
            }

            7 -> {
                val p = p1

                // Reads the fragment from first and the other arguments from second to fifth, the
                // layout both fragment-taking constructors produce.
                PerfectWeekUi.PerfectWeekDialog(
                    second as ComposeParams,
                    third as ArrayList<*>,
                    fourth as User,
                    first as Fragment,
                    fifth as () -> Unit,
                    p as Composer,
                    ComposeUtils.updateChangedFlags(4681),
                )
            }

            8 -> {
                val p = p1

                // Same slot layout as kind 5, with recipe types in place of food types.
                RecipeDetailComposablesKt.RecipeDetailContent(
                    second as Modifier,
                    first as LazyListState,
                    third as RecipeViewModel,
                    fourth as RecipeUiState,
                    fifth as DatabaseViewModel,
                    p as Composer,
                    ComposeUtils.updateChangedFlags(33281),
                )
            }

            9 -> {
                val p = p1

                PhotoCompareComposables.PhotoCompare(
                    first as WeightImmutable,
                    second as WeightImmutable,
                    third as ZalreTecImmutable,
                    fourth as ZalreTecImmutable,
                    fifth as () -> Unit,
                    p as Composer,
                    ComposeUtils.updateChangedFlags(1),
                )
            }

            10 -> {
                val p = p1

                ChartComposables.ChartCard(
                    first as DraletoComposeChartData,
                    second as String,
                    third as ChartViewMode,
                    fourth as String,
                    fifth as () -> Unit,
                    p as Composer,
                    ComposeUtils.updateChangedFlags(1),
                )
            }

            11 -> {
                val p = p1

                TextFieldComposables.SearchTextField(
                    first as TextFieldState,
                    second as ProgressActions2,
                    third as ProgressActions2,
                    fourth as ArrayList<*>,
                    fifth as (String) -> Unit,
                    p as Composer,
                    ComposeUtils.updateChangedFlags(225281),
                )
            }

            12 -> {
                val p = p1

                TextGroupComposables.TextGroup(
                    first as String,
                    second as String,
                    third as String,
                    fourth as String,
                    fifth as String,
                    p as Composer,
                    ComposeUtils.updateChangedFlags(1),
                )
            }

            13 -> {
                val p = p1

                PriveRiaComposables.PriveRiaSheet(
                    first as Fragment,
                    second as PriveRiaMethod,
                    third as PriveRiaSource,
                    fourth as PriveRiaSheetActions,
                    fifth as PriveRiaSheetActions,
                    p as Composer,
                    ComposeUtils.updateChangedFlags(9),
                )
            }

            14 -> {
                val p = p1

                // A SpinnerFragment is read from third; the typed view-model constructor declares
                // that parameter as BaseViewModel, so this layout fits the untyped fragment
                // constructor.
                PaywallSheetComposables.PaywallSheet(
                    second as PaywallViewModel,
                    first as Fragment,
                    third as SpinnerFragment,
                    fourth as () -> Unit,
                    fifth as AnalyticsManager,
                    p as Composer,
                    ComposeUtils.updateChangedFlags(33353),
                )
            }

            15 -> {
                val p = p1

                // Built only by the dedicated constructor. isEnabled may be stored as null, but
                // the non-null Boolean cast here would then fail.
                PaywallComposablesKt.PlanOptions(
                    first as ProductBillingClient,
                    third as List<*>,
                    fourth as Boolean,
                    second as Modifier,
                    fifth as ProductSelectionHandler,
                    p as Composer,
                    ComposeUtils.updateChangedFlags(3145),
                )
            }

            16 -> {
                val p = p1

                // The fragment is again in first, with ComposeParams and CoachViewModel in second
                // and third.
                CoachUiHelpers.CoachChatContent(
                    second as ComposeParams,
                    third as CoachViewModel,
                    first as Fragment,
                    fourth as CreateChatAndReplyRequest,
                    fifth as CoachArgsSupplier,
                    p as Composer,
                    ComposeUtils.updateChangedFlags(4681),
                )
            }

            17 -> {
                val p = p1

                ComposeSupport.MealPlanBuilder(
                    second as PlanViewModel,
                    third as HomeViewModel,
                    first as Fragment,
                    fourth as AnalyticsManager,
                    fifth as MealPlanBuilderActionLambda,
                    p as Composer,
                    ComposeUtils.updateChangedFlags(4681),
                )
            }

            else -> {
                // Water progress changed: store it in the daily record and refresh the plan
                val p = p1
                // In this branch p1 is the new water value rather than a Composer.
                val waterProgress = p as WaterProgress
                val params = first as ComposeParams
                val user = second as User
                val context = third as Context
                val curRecord = fifth as MutableState<DailyRecord?>
                val appPreferencesDraleto = fourth as AppPreferences
                // The prompt is optional, but the fragment lookup below runs either way, so
                // params.fragment must always be set for this kind.
                if (appPreferencesDraleto.shouldShowWaterPrompt()) {
                    // fragment, sharedPreferencesDraleto and planViewModel must be set in params, or
                    // this throws.
                    val fragment = params.fragment!!
                    val sharedPreferencesDraleto = params.sharedPreferencesDraleto!!
                    val planViewModel = params.planViewModel!!
                    ViewUtils.showWaterPrompt(fragment, sharedPreferencesDraleto, planViewModel)
                }
                val fragment2 = params.fragment!!
                ViewUtils.playWaterFeedback(fragment2, appPreferencesDraleto.waterFeedbackSetting())
                // The current record must be non-null. Its waterProgress is replaced in place
                // before any save is launched, so each later step sees the new value.
                val cur = curRecord.value!!
                cur.waterProgress = waterProgress
                val pm1 = params.planViewModel!!
                val scope1 = pm1.viewModelScope
                val dispatcher = Dispatchers.IO
                // The save runs on Dispatchers.IO in the plan view model's scope, so it follows
                // that view model's lifecycle rather than the composable's.
                CoroutineLauncher.launch(
                    scope1,
                    dispatcher,
                    SavePlanRecordAction(null, cur, pm1),
                    2,
                )
                val wp2 = waterProgress
                // The consumed volume is divided by 1000 before being sent, so a reading of 1500
                // becomes 1.5, which the log labels as litres.
                val volumeL = wp2.fetchConsumedVolumeWithSelectedMetric(false, wp2).toDouble() / 1000.0
                Log.d("PlanAdapter", "water volumeInL -> $volumeL")
                val pm2 = params.planViewModel!!
                CoroutineLauncher.launch(
                    pm2.viewModelScope,
                    dispatcher,
                    UpdateWaterVolumeAction(pm2, volumeL, null),
                    2,
                )
                val pm3 = params.planViewModel!!
                val cur2 = curRecord.value!!
                // The view model's current record is set only after both background launches have
                // been started.
                pm3.setCurrentDailyRecord(cur2)
                val pm4 = params.planViewModel!!
                val wp3 = cur.waterProgress
                val imperial = user.isImperialMassVolume()
                // The display text comes from the record's waterProgress just assigned above,
                // formatted for imperial or metric according to the user.
                val waterText = wp3.fetchConsumedMlInStringWithMetric(imperial, context, wp3)
                pm4.consumedWaterText.setValue(waterText)
                val pm5 = params.planViewModel!!
                val cur3 = curRecord.value!!
                pm5.refreshDailyRecord(cur3)
                val pm6 = params.planViewModel!!
                val cur4 = curRecord.value!!
                // The offset recorder is the last of the three background launches and receives
                // the same water value and record.
                CoroutineLauncher.launch(
                    pm6.viewModelScope,
                    dispatcher,
                    WaterOffsetRecorder(pm6, waterProgress, cur4, null),
                    2,
                )
            }
        }
    }

    /**
     * Slot layout read by the default branch: params in first, user in second, context in third,
     * preferences in fourth, and the record state in fifth. The state is accepted as
     * MutableState<*> and cast to MutableState<DailyRecord?> only when invoked.
     */
    constructor(
        preferences: AppPreferences,
        params: ComposeParams,
        user: User,
        context: Context,
        dailyRecordState: MutableState<*>,
    ) {
        kind = 18
        fourth = preferences
        first = params
        second = user
        third = context
        fifth = dailyRecordState
    }

    /**
     * Always sets kind 15. The flags parameter is not stored, because invoke uses its own constant
     * for this kind.
     */
    constructor(
        billingClient: ProductBillingClient,
        products: List<*>,
        isEnabled: Boolean?,
        modifier: Modifier,
        selectionHandler: ProductSelectionHandler,
        flags: Int,
    ) {
        kind = 15
        first = billingClient
        third = products
        fourth = isEnabled
        second = modifier
        fifth = selectionHandler
    }

    /**
     * The caller chooses the kind, which must be one whose branch reads the fragment from first
     * and the view model from third, such as 3. flags is not stored.
     */
    constructor(
        value: Any?,
        viewModel: BaseViewModel,
        fragment: Fragment,
        extra: Any?,
        onBack: () -> Unit,
        flags: Int,
        kind: Int,
    ) {
        this.kind = kind
        second = value
        third = viewModel
        first = fragment
        fourth = extra
        fifth = onBack
    }

    /**
     * Untyped variant of the layout above, used for branches such as 4, 7 and 14.
     */
    constructor(
        value: Any?,
        other: Any?,
        extra: Any?,
        fragment: Fragment,
        last: Any?,
        flags: Int,
        kind: Int,
    ) {
        this.kind = kind
        second = value
        third = other
        fourth = extra
        first = fragment
        fifth = last
    }

    /**
     * Stores arguments in their given order; branches such as 0, 1, 2, 6 and 9 to 13 read first to
     * fifth in that order.
     */
    constructor(
        value: Any?,
        other: Any?,
        extra: Any?,
        more: Any?,
        last: Any?,
        flags: Int,
        kind: Int,
    ) {
        this.kind = kind
        first = value
        second = other
        third = extra
        fourth = more
        fifth = last
    }

    /**
     * marker is not stored and only selects this overload, which swaps the first two slots. Kinds
     * 5 and 8 rely on this, so their callers pass the modifier as value and the list state as
     * other.
     */
    constructor(
        value: Any?,
        other: Any?,
        extra: Any?,
        more: Any?,
        last: Any?,
        flags: Int,
        kind: Int,
        marker: Boolean,
    ) {
        this.kind = kind
        second = value
        first = other
        third = extra
        fourth = more
        fifth = last
    }
}
