package app.compose.lambda

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import T0.t_2.K as updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import app.analytics.DraletoAnalyticManager
import app.animatedtext.ProductPriceState
import app.banner.ExpiryBannerKt
import app.calendar.ChartRange
import app.calendar.CheckInScreenKt
import app.calendar.WeightChartState
import app.calories.CaloriesComposables
import app.calories.CaloriesScreenKt
import app.calories.GoalComposables
import app.calories.MacrosAndGoalUpdater
import app.chat.ChatMessageComposables
import app.chatinput.ChatInputHolder
import app.coach.CoachViewModel
import app.coachstate.ChatListState
import app.coachui.CoachComposables
import app.content.ComposableContent
import app.conversation.ConversationState
import app.database.DatabaseViewModel
import app.dispatch2.HostStartRoute
import app.dispatch2.HostTransitions
import app.dispatch2.ListUtils
import app.expiry.ExpiryConfig
import app.expiry.ExpiryContent
import app.expiry.ExpiryNotice
import app.expiry.ExpiryPrompt
import app.priveria.PriveRiaState
import app.paywall2.PriveRiaSource
import app.imagefx.PhotoAction
import app.importData.ImportDataViewModel
import app.importdata.ui.ImportComposablesKt
import app.importdata.ui.ImportDataComposables
import app.kit.HostController
import app.launch.ActionLauncher
import app.listing.ListingGroup
import app.listing.ListingOption
import app.material.DialogSheetState
import app.metrics.ChatScreenContent
import app.metrics.WeightHistoryState
import app.calendar.WeightScreenCallbacks
import app.metricsui.MetricsHandler
import app.navigation.UiHelpers
import app.onboarding2.OnBoardingViewModel
import app.planner2.PlanViewModel
import app.planshare.PlanShareComposables
import app.planui.PlanShareState
import app.profile.ProfileComposables
import app.recipe.RecipeViewModel
import app.recipe.detail.RecipeDetailComposablesKt
import app.recipeactions.RecipeActions
import app.actions2.ListScrollState
import app.share.AppShareViewModel
import app.shared.BaseCaloriesState
import app.shared.CalorieDeficitState
import app.shared.DateNavigatorState
import app.sheets.SheetComposables
import app.template.TemplatePreviewState
import app.textinput.CalorieField
import app.ui.compose3.ComposeSupport
import app.util.AppUtils
import com.bumptech.glide.ProgressComposables
import presentation.ProgressComposeLambda
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MetricPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateChatAndReplyRequest
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportCSVData
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.ChatInfo
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.StepsGoalUIState
import java.util.Date

/**
 * Shared recomposition callback: captures four values and, depending on [caseId],
 * re-invokes one composable with them and updated change flags.
 */
class ComposeActionLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    flags: Int,
    private val caseId: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Used for the profile buttons. The launcher is stored third and the daily record fourth
     * because the else branch reads them from those slots. Id 28 has no branch of its own, so the
     * else branch handles it.
     */
    constructor(
        composaParams: ComposeParams?,
        user: User?,
        dailyRecord: DailyRecord?,
        launcher: ActionLauncher?,
        flags: Int
    ) : this(composaParams, user, launcher, dailyRecord, flags, 28)

    /**
     * The fragment is stored first, whatever order the arguments come in. Cases 0, 21, 26 and 27
     * all read the first slot as a Fragment. The caller picks the id, so it has to match one of
     * those branches.
     */
    constructor(
        second: Any?,
        fragment: Fragment?,
        third: Any?,
        action: Function0<*>?,
        flags: Int,
        caseId: Int
    ) : this(fragment, second, third, action, flags, caseId)

    /**
     * The list is stored third because case 11 reads it from that slot. That branch then passes it
     * as the first call argument, ahead of the state.
     */
    constructor(
        list: List<*>?,
        state: WeightHistoryState?,
        metricPreferences: MetricPreferences?,
        range: ChartRange?,
        flags: Int
    ) : this(state, metricPreferences, list, range, flags, 11)

    /**
     * The title is stored second and the list third, matching the reads in case 8. That branch
     * passes the list before the title.
     */
    constructor(
        scrollState: ListScrollState?,
        list: List<*>?,
        title: String?,
        navigatorState: DateNavigatorState?,
        flags: Int
    ) : this(scrollState, title, list, navigatorState, flags, 8)

    /**
     * The incoming i is never read; each branch passes its own fixed mask through
     * updateChangedFlags. A cast without ? throws on a null slot. A nullable cast accepts null but
     * still throws if the slot holds another type.
     */
    override fun invoke(composer: Composer, i: Int) {
        when (caseId) {
            0 -> {
                // The fragment and the units list may be null, but the view model must be present
                // or the cast throws.
                val activity = first as Fragment?
                val onBoardingViewModel = second as OnBoardingViewModel
                val updatedUnits = third as List<*>?
                val me = fourth as DailyRecord?
                AppUtils.composeAccountContent(activity, onBoardingViewModel, updatedUnits, me, composer, updateChangedFlags(4681))
            }
            1 -> {
                val modifier = first as Modifier?
                val categories = second as ArrayList<*>?
                val restaurants = third as ProductPriceState?
                val expanded = fourth as String?
                ProgressComposeLambda.composeDropDownText(modifier, categories, restaurants, expanded, composer, updateChangedFlags(577))
            }
            // The plan, share and analytics objects must all be non-null. Only the share state may
            // be absent.
            2 -> {
                val planViewModel = first as PlanViewModel
                val shareAsTemplateViewModel = second as AppShareViewModel
                val draletoAnalyticManager = third as DraletoAnalyticManager
                val shareState = fourth as PlanShareState?
                PlanShareComposables.composeListSection(planViewModel, shareAsTemplateViewModel, draletoAnalyticManager, shareState, composer, updateChangedFlags(585))
            }
            3 -> {
                val baseCalories = first as CalorieField
                val user = second as User
                val composeParams = third as ComposeParams
                val state = fourth as BaseCaloriesState?
                CaloriesScreenKt.BaseCaloriesField(baseCalories, user, composeParams, state, composer, updateChangedFlags(577))
            }
            4 -> {
                val calorieDeficitTextFieldValue = first as CalorieField
                val user = second as User
                val composeParams = third as ComposeParams
                val state = fourth as CalorieDeficitState?
                CaloriesScreenKt.CalorieDeficitField(calorieDeficitTextFieldValue, user, composeParams, state, composer, updateChangedFlags(577))
            }
            5 -> {
                val sheetState = first as DialogSheetState?
                val user = second as User?
                val composeParams = third as ComposeParams
                // Unlike most callbacks here, this one is a non-null cast, so a missing dismiss
                // handler throws before anything is drawn.
                val onDismiss = fourth as Function2<*, *, *>
                CaloriesComposables.DismissibleDialog(sheetState, user, composeParams, onDismiss, composer, updateChangedFlags(577))
            }
            6 -> {
                // A null goal weight is accepted. The user, params and change callback are
                // required.
                val goalWeightInput = first as Double?
                val user = second as User
                val composeParams = third as ComposeParams
                val onGoalWeightChange = fourth as Function0<*>
                GoalComposables.GoalWeightSection(goalWeightInput, user, composeParams, onGoalWeightChange, composer, updateChangedFlags(3649))
            }
            7 -> {
                val user = first as User
                val goalInSelectedLanguage = second as String
                val composeParams = third as ComposeParams
                val updater = fourth as MacrosAndGoalUpdater?
                GoalComposables.GoalDropDownSection(user, goalInSelectedLanguage, composeParams, updater, composer, updateChangedFlags(521))
            }
            // Slots are read out of order: list from third, title from second. This matches the
            // constructor at 123, and the call takes the list before the title.
            8 -> {
                val scrollState = first as ListScrollState?
                val weeklySubtitle = third as List<*>?
                val title = second as String?
                val navigatorState = fourth as DateNavigatorState?
                CheckInScreenKt.DateNavigator(scrollState, weeklySubtitle, title, navigatorState, composer, updateChangedFlags(65))
            }
            9 -> {
                val stepsGoalUIState = first as StepsGoalUIState?
                val onCheck = second as Function1<*, *>?
                val onTap = third as Function1<*, *>?
                val onBack = fourth as Function0<*>?
                ProgressComposables.StyledContent(stepsGoalUIState, onCheck, onTap, onBack, composer, updateChangedFlags(1))
            }
            10 -> {
                val recipeDetailViewModel = first as RecipeViewModel
                val me = second as User?
                val databaseViewModel = third as DatabaseViewModel
                val actions = fourth as RecipeActions?
                RecipeDetailComposablesKt.RecipeDetailContent(recipeDetailViewModel, me, databaseViewModel, actions, composer, updateChangedFlags(4681))
            }
            // The list is read from third but passed first, mirroring the reordering in the
            // constructor at 115.
            11 -> {
                val list = third as List<*>?
                val state = first as WeightHistoryState?
                val metricPreferences = second as MetricPreferences?
                val range = fourth as ChartRange?
                WeightScreenCallbacks.MetricsSummary(list, state, metricPreferences, range, composer, updateChangedFlags(585))
            }
            12 -> {
                val view = first as View?
                val user = second as User?
                val chartState = third as WeightChartState?
                val previewState = fourth as TemplatePreviewState?
                ChatScreenContent.PhotoPreview(view, user, chartState, previewState, composer, updateChangedFlags(569))
            }
            13 -> {
                val items = first as SnapshotStateList<*>?
                val startDate = second as Date?
                val endDate = third as Date?
                val onTap = fourth as Function0<*>?
                ChatInfo.progressCompare(items, startDate, endDate, onTap, composer, updateChangedFlags(583))
            }
            14 -> {
                val title = first as String
                val uri = second as Uri
                val onRetake = third as PhotoAction?
                val secondaryAction = fourth as PhotoAction?
                ComposeSupport.PhotoPreviewContent(title, uri, onRetake, secondaryAction, composer, updateChangedFlags(65))
            }
            15 -> {
                val draletoCoachViewModel = first as CoachViewModel
                val currentUiState = second as ChatListState?
                val header = third as ComposableContent?
                val footer = fourth as ComposableContent?
                CoachComposables.composeScopedSlot(draletoCoachViewModel, currentUiState, header, footer, composer, updateChangedFlags(27657))
            }
            // The modifier is a non-null cast while the context, shape and option may be null.
            // Case 20 uses the same slot layout with a ListingGroup in the fourth slot.
            16 -> {
                val context = first as Context?
                val shape = second as RoundedCornerShape?
                val sizeModifier = third as Modifier
                val option = fourth as ListingOption?
                SheetComposables.ChatSheetContent(context, shape, sizeModifier, option, composer, updateChangedFlags(393))
            }
            // Cases 17 to 19 share one layout: a content object, a config, a one-argument select
            // callback and a no-argument dismiss callback. All four may be null.
            17 -> {
                val content = first as ExpiryContent?
                val config = second as ExpiryConfig?
                val onSelect = third as Function1<*, *>?
                val onDismiss = fourth as Function0<*>?
                ExpiryBannerKt.ExpiryBanner(content, config, onSelect, onDismiss, composer, updateChangedFlags(385))
            }
            18 -> {
                val notice = first as ExpiryNotice?
                val config = second as ExpiryConfig?
                val onSelect = third as Function1<*, *>?
                val onDismiss = fourth as Function0<*>?
                UiHelpers.ComposeNodeSetter(notice, config, onSelect, onDismiss, composer, updateChangedFlags(385))
            }
            19 -> {
                val prompt = first as ExpiryPrompt?
                val config = second as ExpiryConfig?
                val onSelect = third as Function1<*, *>?
                val onDismiss = fourth as Function0<*>?
                ChatInputHolder.Input(prompt, config, onSelect, onDismiss, composer, updateChangedFlags(385))
            }
            20 -> {
                val context = first as Context?
                val shape = second as RoundedCornerShape?
                val sizeModifier = third as Modifier
                val group = fourth as ListingGroup?
                ProgressComposables.PriorityLevelSelector(context, shape, sizeModifier, group, composer, updateChangedFlags(393))
            }
            21 -> {
                val fragment = first as Fragment?
                val planState = second as PriveRiaState?
                val onDelete = third as Function0<*>?
                val onConfirm = fourth as Function0<*>?
                PriveRiaSource.PriveRiaSection(fragment, planState, onDelete, onConfirm, composer, updateChangedFlags(9))
            }
            22 -> {
                val composeParams = first as ComposeParams?
                val text = second as String?
                val conversationState = third as ConversationState?
                val tracker = fourth as AnalyticsTracker?
                UiHelpers.ComposeParamsAction(composeParams, text, conversationState, tracker, composer, updateChangedFlags(9))
            }
            23 -> {
                val controller = first as HostController?
                val modifier = second as Modifier?
                val startRoute = third as HostStartRoute?
                val transitions = fourth as HostTransitions?
                ListUtils.AppNavHost(controller, modifier, startRoute, transitions, composer, updateChangedFlags(1))
            }
            24 -> {
                val importDataViewModel = first as ImportDataViewModel?
                val onFirstAction = second as Function0<*>?
                val onSecondAction = third as Function0<*>?
                val onTap = fourth as Function0<*>?
                ImportComposablesKt.importScreen(importDataViewModel, onFirstAction, onSecondAction, onTap, composer, updateChangedFlags(1))
            }
            25 -> {
                val importDataViewModel = first as ImportDataViewModel?
                val importData = second as ImportCSVData?
                val onFirstAction = third as Function0<*>?
                val onSecondAction = fourth as Function0<*>?
                ImportDataComposables.ImportSummaryContent(importDataViewModel, importData, onFirstAction, onSecondAction, composer, updateChangedFlags(9))
            }
            // The fragment comes from the first slot but the call takes the tracker first. The
            // dismiss callback is the only required value here.
            26 -> {
                val tracker = second as AnalyticsTracker?
                val fragment = first as Fragment?
                val request = third as CreateChatAndReplyRequest?
                val onDissmiss = fourth as Function0<*>
                ChatMessageComposables.ChatMessageList(tracker, fragment, request, onDissmiss, composer, updateChangedFlags(577))
            }
            // The second slot is cast to User? inline and passed as the first argument, ahead of
            // the fragment.
            27 -> {
                val fragment = first as Fragment?
                val draletoAnalyticManager = third as DraletoAnalyticManager
                val handler = fourth as MetricsHandler?
                ComposeSupport.MetricsSection(second as User?, fragment, draletoAnalyticManager, handler, composer, updateChangedFlags(585))
            }
            else -> {
                // Reached for id 28 and for any id above it. The parameters must be present; the
                // launcher and record are passed in swapped order.
                val composaParams = first as ComposeParams
                val user = second as User?
                val launcher = third as ActionLauncher?
                val dailyRecord = fourth as DailyRecord?
                ProfileComposables.ProfileActionButtons(composaParams, user, dailyRecord, launcher, composer, updateChangedFlags(3657))
            }
        }
    }
}
