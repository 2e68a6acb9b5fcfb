/*
 * Adapts many unrelated screens to one callback type taking a Composer and an Int. Four untyped
 * slots are captured at construction, and invoke casts them back according to caseId. It then
 * forwards them to one composable, along with a fixed constant passed through updateChangedFlags.
 * The secondary constructors serve call sites whose argument order differs from the slot order a
 * branch reads, so each reorders its arguments and fixes the caseId. Slots are cast again on every
 * call, so a wrongly typed value, or a null where a branch requires one, shows up only when the
 * lambda runs. Some branches hand the composer straight to their target, while others go through
 * runComposable.
 */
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
import analytics.AnalyticsTracker
import app.sync.DraletoEventLogger as DraletoAnalyticManager
import app.pricing.ProductPriceState
import options.OptionViews
import coachui.OptionsMessage
import app.progress.compose.PhotoViewItem
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import app.calendar.DateNavigator
import app.compose.compiled.runComposable
import android.graphics.Bitmap
import app.calories.ExercisePermissionsContent
import app.calories.BaseCaloriesField
import app.calories.CalorieDeficitField
import app.calories.GoalDropDownSection
import app.calories.GoalWeightSection
import app.chat.ChatMessageComposables
import app.chatinput.ChatInputHolder
import app.coach.CoachViewModel
import coachui.ChatInfo as ChatListState
import app.coachui.CoachComposables
import content.ComposableContent
import templates.ExercisePlateTemplate
import app.database.DatabaseViewModel
import app.dispatch2.HostStartRoute
import app.dispatch2.HostTransitions
import app.dispatch2.ListUtils
import app.expiry.ExpiryConfig
import app.expiry.ExpiryNotice
import app.expiry.ExpiryPrompt
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.PriveRiaUIState as PriveRiaState
import app.paywall2.PriveRiaSections as PriveRiaSource
import app.imagefx.PhotoAction
import app.importData.ImportDataViewModel
import app.importdata.ui.ImportScreen
import app.importdata.ui.ImportSummaryContent
import app.kit.HostController
import app.animatedtext.PriorityLevel as ListingGroup
import app.animatedtext.PriorityLevel as ListingOption
import androidx.compose.material3.SheetState as DialogSheetState
import app.progress.compose.ShareTargetsBar
import app.progress.compose.WeightUiState as WeightHistoryState
import app.progress.compose.PhotoMonthsList
import app.metricsui.MetricsHandler
import app.navigation.UiHelpers
import app.navigation.ComposeNodeSetter
import app.onboarding2.OnBoardingViewModel
import app.planner2.PlanViewModel
import app.utils.ComposeUtils
import app.ui.compose.ComposeCallback as PlanShareState
import app.planner2.DailyRecordFeatureHelper
import app.recipe.RecipeViewModel
import app.recipe.detail.RecipeDetailComposablesKt
import callbacks.RecipeScreenCallbacks as RecipeActions
import androidx.compose.foundation.pager.PagerState as ListScrollState
import app.dialog.ShareAsTemplateViewModel as AppShareViewModel
import androidx.compose.ui.text.input.TextFieldValue as CalorieField
import app.ui.compose3.ComposeSupport
import Q7.AppHelpers
import com.bumptech.glide.l as priorityLevelBar
import com.bumptech.glide.stepsGoalContent
import com.facebook.appevents.AppUtils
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
     * Swaps the last two arguments so launcher lands in the third slot and dailyRecord in the
     * fourth, and fixes caseId 28. No branch matches 28, so invoke falls to the else branch, which
     * reads the slots in exactly that order.
     */
    constructor(
        composaParams: ComposeParams?,
        user: User?,
        dailyRecord: DailyRecord?,
        launcher: ((Any?) -> Unit)?,
        flags: Int
    ) : this(composaParams, user, launcher, dailyRecord, flags, 28)

    /**
     * Moves fragment into the first slot and the value passed as second into the second slot,
     * leaving third and action in place. Branches 21 and 26 read a Fragment first and a Function0
     * fourth, which is the shape this constructor takes.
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
     * For caseId 11, state and metricPreferences go to the first two slots and list to the third.
     * Branch 11 reads them back in that layout and passes the list first to PhotoMonthsList.
     */
    constructor(
        list: List<*>?,
        state: WeightHistoryState?,
        metricPreferences: MetricPreferences?,
        range: ((WeightImmutable) -> Unit)?,
        flags: Int
    ) : this(state, metricPreferences, list, range, flags, 11)

    /**
     * For caseId 8, the argument order (scrollState, list, title) becomes the slot order
     * (scrollState, title, list). Branch 8 reads them back and calls DateNavigator with the list
     * before the title.
     */
    constructor(
        scrollState: ListScrollState?,
        list: List<*>?,
        title: String?,
        navigatorState: (() -> Unit)?,
        flags: Int
    ) : this(scrollState, title, list, navigatorState, flags, 8)

    /**
     * Dispatches on caseId; any value other than 0 through 27, including the 28 set by the first
     * secondary constructor, takes the else branch.
     */
    override fun invoke(composer: Composer, i: Int) {
        when (caseId) {
            0 -> {
                // The fragment, view model and list pass through as read, but the DailyRecord in
                // the fourth slot is asserted with !! at the call, so a missing record throws
                // NullPointerException there.
                val activity = first as Fragment?
                val onBoardingViewModel = second as OnBoardingViewModel
                val updatedUnits = third as List<*>?
                val me = fourth as DailyRecord?
                AppHelpers.OnboardingDayCompletedScreen(activity, onBoardingViewModel, updatedUnits, me!!, composer, updateChangedFlags(4681))
            }
            1 -> {
                // Every slot here is a nullable cast, so nulls pass through; the ArrayList cast
                // checks only the class, not the element type.
                val modifier = first as Modifier?
                val categories = second as ArrayList<*>?
                val restaurants = third as ProductPriceState?
                val expanded = fourth as String?
                AppUtils.sevenDaysFreeExtendedCard(modifier, categories, restaurants, expanded, composer, updateChangedFlags(577))
            }
            // The plan, share and analytics objects must all be non-null, and so must the share
            // state (the share content takes it non-null).
            2 -> {
                val planViewModel = first as PlanViewModel
                val shareAsTemplateViewModel = second as AppShareViewModel
                val draletoAnalyticManager = third as DraletoAnalyticManager
                // The share state is cast as nullable here and asserted with !! only inside the
                // block handed to runComposable.
                val shareState = fourth as PlanShareState?
                runComposable(composer, updateChangedFlags(585)) { ComposeUtils.ShareMealsContent(planViewModel, shareAsTemplateViewModel, draletoAnalyticManager, shareState!!) }
            }
            3 -> {
                // All four slots use non-null casts, so a null anywhere throws at the cast. The
                // function-type cast checks only that fourth is a Function1, not its parameter
                // type.
                val baseCalories = first as CalorieField
                val user = second as User
                val composeParams = third as ComposeParams
                val state = fourth as (CalorieField) -> Unit
                runComposable(composer, updateChangedFlags(577)) { BaseCaloriesField(baseCalories, user, composeParams, state) }
            }
            // Same slot layout and checks as case 3, with the deficit value first and
            // CalorieDeficitField as the target.
            4 -> {
                val calorieDeficitTextFieldValue = first as CalorieField
                val user = second as User
                val composeParams = third as ComposeParams
                val state = fourth as (CalorieField) -> Unit
                runComposable(composer, updateChangedFlags(577)) { CalorieDeficitField(calorieDeficitTextFieldValue, user, composeParams, state) }
            }
            5 -> {
                // Sheet state and user are read as nullable but asserted with !! when passed on,
                // so both must be present. The dismiss callback receives a user and a possibly
                // null DailyRecord.
                val sheetState = first as DialogSheetState?
                val user = second as User?
                val composeParams = third as ComposeParams
                val onDismiss = fourth as (User, DailyRecord?) -> Unit
                runComposable(composer, updateChangedFlags(577)) { ExercisePermissionsContent(sheetState!!, user!!, composeParams, onDismiss) }
            }
            6 -> {
                // Only the goal weight may be null; user, params and the callback are non-null
                // casts.
                val goalWeightInput = first as Double?
                val user = second as User
                val composeParams = third as ComposeParams
                val onGoalWeightChange = fourth as () -> Unit
                runComposable(composer, updateChangedFlags(3649)) { GoalWeightSection(goalWeightInput, user, composeParams, onGoalWeightChange) }
            }
            7 -> {
                // All four slots are non-null casts; a null or non-String second slot throws
                // before GoalDropDownSection is reached.
                val user = first as User
                val goalInSelectedLanguage = second as String
                val composeParams = third as ComposeParams
                val updater = fourth as (String) -> Unit
                runComposable(composer, updateChangedFlags(521)) { GoalDropDownSection(user, goalInSelectedLanguage, composeParams, updater) }
            }
            8 -> {
                // Filled by the fourth constructor. List<String> is checked only as a List, so a
                // list of other elements passes this cast and fails only where an element is used
                // as a String.
                val scrollState = first as ListScrollState
                val weeklySubtitle = third as List<String>
                val title = second as String
                val navigatorState = fourth as () -> Unit
                runComposable(composer, updateChangedFlags(65)) { DateNavigator(scrollState, weeklySubtitle, title, navigatorState) }
            }
            9 -> {
                // Only the state may be null; the three callbacks are non-null casts to function
                // types.
                val stepsGoalUIState = first as StepsGoalUIState?
                val onCheck = second as (String) -> Unit
                val onTap = third as (String) -> Unit
                val onBack = fourth as () -> Unit
                runComposable(composer, updateChangedFlags(1)) { stepsGoalContent(stepsGoalUIState, onCheck, onTap, onBack) }
            }
            10 -> {
                // The recipe and database view models must be present, while the user and actions
                // may be null and are passed on unchanged.
                val recipeDetailViewModel = first as RecipeViewModel
                val me = second as User?
                val databaseViewModel = third as DatabaseViewModel
                val actions = fourth as RecipeActions?
                RecipeDetailComposablesKt.RecipeDetailContent(recipeDetailViewModel, me, databaseViewModel, actions, composer, updateChangedFlags(4681))
            }
            11 -> {
                // Filled by the third constructor. The list may be null and its element type is
                // not checked here, while range is a non-null Function1 cast.
                val list = third as List<PhotoViewItem>?
                val state = first as WeightHistoryState?
                val metricPreferences = second as MetricPreferences?
                val range = fourth as (WeightImmutable) -> Unit
                runComposable(composer, updateChangedFlags(585)) { PhotoMonthsList(list, state, metricPreferences, range) }
            }
            12 -> {
                // View and user may be null; both bitmap callbacks are non-null casts.
                val view = first as View?
                val user = second as User?
                val chartState = third as (Bitmap) -> Unit
                val previewState = fourth as (Bitmap) -> Unit
                runComposable(composer, updateChangedFlags(569)) { ShareTargetsBar(view, user, chartState, previewState) }
            }
            13 -> {
                // All four slots are nullable casts, so this branch forwards nulls to
                // progressCompare without throwing.
                val items = first as SnapshotStateList<*>?
                val startDate = second as Date?
                val endDate = third as Date?
                val onTap = fourth as Function0<*>?
                ChatInfo.progressCompare(items, startDate, endDate, onTap, composer, updateChangedFlags(583))
            }
            14 -> {
                // Title and uri must be present; either photo action may be null.
                val title = first as String
                val uri = second as Uri
                val onRetake = third as PhotoAction?
                val secondaryAction = fourth as PhotoAction?
                ComposeSupport.PhotoPreviewContent(title, uri, onRetake, secondaryAction, composer, updateChangedFlags(65))
            }
            15 -> {
                // Only the coach view model is required; the state and the header and footer
                // content may be null.
                val draletoCoachViewModel = first as CoachViewModel
                val currentUiState = second as ChatListState?
                val header = third as ComposableContent?
                val footer = fourth as ComposableContent?
                CoachComposables.composeScopedSlot(draletoCoachViewModel, currentUiState, header, footer, composer, updateChangedFlags(27657))
            }
            // The modifier is a non-null cast, and the context, shape and option must be present too.
            // Case 20 uses the same slot layout with a ListingGroup in the fourth slot.
            16 -> {
                val context = first as Context?
                val shape = second as RoundedCornerShape?
                val sizeModifier = third as Modifier
                val option = fourth as ListingOption?
                runComposable(composer, updateChangedFlags(393)) { priorityLevelBar(context!!, shape!!, sizeModifier, option!!) }
            }
            17 -> {
                // Every slot is read as nullable, but content is asserted with !! when passed on,
                // so only it must be present.
                val content = first as OptionsMessage?
                val config = second as ChatListState?
                val onSelect = third as ((String) -> Unit)?
                val onDismiss = fourth as (() -> Unit)?
                runComposable(composer, updateChangedFlags(385)) { OptionViews.optionsCard(content!!, config, onSelect, onDismiss) }
            }
            18 -> {
                // Cases 18 and 19 cast every slot as nullable and pass the values, with the same
                // flags constant, straight to their target. The callbacks are checked only as
                // Function1 and Function0 with star-projected types.
                val notice = first as ExpiryNotice?
                val config = second as ExpiryConfig?
                val onSelect = third as Function1<*, *>?
                val onDismiss = fourth as Function0<*>?
                UiHelpers.ComposeNodeSetter(notice, config, onSelect, onDismiss, composer, updateChangedFlags(385))
            }
            19 -> {
                // Same pattern as case 18, with a prompt in the first slot and
                // ChatInputHolder.Input as the target.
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
                // ListingGroup and ListingOption are aliases of the same imported type, so this
                // branch performs the same casts and call as case 16.
                val group = fourth as ListingGroup?
                runComposable(composer, updateChangedFlags(393)) { priorityLevelBar(context!!, shape!!, sizeModifier, group!!) }
            }
            21 -> {
                // Uses the fragment-first layout of the second constructor; every slot may be
                // null.
                val fragment = first as Fragment?
                val planState = second as PriveRiaState?
                val onDelete = third as Function0<*>?
                val onConfirm = fourth as Function0<*>?
                PriveRiaSource.PriveRiaSection(fragment, planState, onDelete, onConfirm, composer, updateChangedFlags(9))
            }
            22 -> {
                // The params are asserted with !! when passed on, and text may be null. The two
                // callbacks are non-null casts to no-argument functions returning Any?.
                val composeParams = first as ComposeParams?
                val text = second as String?
                val conversationState = third as () -> Any?
                val tracker = fourth as () -> Any?
                runComposable(composer, updateChangedFlags(9)) { ExercisePlateTemplate(composeParams!!, text, conversationState, tracker) }
            }
            23 -> {
                // All four navigation values are nullable casts passed straight to AppNavHost
                // together with the composer.
                val controller = first as HostController?
                val modifier = second as Modifier?
                val startRoute = third as HostStartRoute?
                val transitions = fourth as HostTransitions?
                ListUtils.AppNavHost(controller, modifier, startRoute, transitions, composer, updateChangedFlags(1))
            }
            24 -> {
                // The view model is read as nullable but asserted with !! when passed on; all
                // three callbacks are non-null casts.
                val importDataViewModel = first as ImportDataViewModel?
                val onFirstAction = second as () -> Unit
                val onSecondAction = third as () -> Unit
                val onTap = fourth as () -> Unit
                runComposable(composer, updateChangedFlags(1)) { ImportScreen(importDataViewModel!!, onFirstAction, onSecondAction, onTap) }
            }
            25 -> {
                // Unlike case 24, the view model is a non-null cast here, so a null throws at the
                // cast rather than at the call. The import data may be null.
                val importDataViewModel = first as ImportDataViewModel
                val importData = second as ImportCSVData?
                val onFirstAction = third as () -> Unit
                val onSecondAction = fourth as () -> Unit
                runComposable(composer, updateChangedFlags(9)) { ImportSummaryContent(importDataViewModel, importData, onFirstAction, onSecondAction) }
            }
            26 -> {
                // Matches the second constructor's layout: fragment first, tracker second, and the
                // dismiss callback fourth as a non-null Function0 cast.
                val tracker = second as AnalyticsTracker?
                val fragment = first as Fragment?
                val request = third as CreateChatAndReplyRequest?
                val onDissmiss = fourth as Function0<*>
                ChatMessageComposables.ChatMessageList(tracker, fragment, request, onDissmiss, composer, updateChangedFlags(577))
            }
            27 -> {
                // The user is cast inline from the second slot and passed first, ahead of the
                // fragment, so the target's argument order differs from the slot order.
                val fragment = first as Fragment?
                val draletoAnalyticManager = third as DraletoAnalyticManager
                val handler = fourth as MetricsHandler?
                ComposeSupport.MetricsSection(second as User?, fragment, draletoAnalyticManager, handler, composer, updateChangedFlags(585))
            }
            else -> {
                // Reached by the first constructor's caseId 28 and by any other unmatched value.
                // User and dailyRecord are asserted with !!, so both must be present, and launcher
                // is a non-null Function1 cast.
                val composaParams = first as ComposeParams
                val user = second as User?
                val launcher = third as (Any?) -> Unit
                val dailyRecord = fourth as DailyRecord?
                DailyRecordFeatureHelper(composaParams, user!!, dailyRecord!!, launcher, composer, updateChangedFlags(3657))
            }
        }
    }
}
