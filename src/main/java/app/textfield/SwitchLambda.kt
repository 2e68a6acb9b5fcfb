/*
 * Wraps many unrelated callbacks in one function object, as used by a Compose and Android UI. The
 * constructor stores five untyped captured values and a case index, and invoke casts the argument
 * and the captures to whatever types that case expects. The cases fill in a text input request,
 * add items to lazy lists, handle meal check toggles, scroll lists and pagers, clean up progress
 * and date-range input, and route Health Connect permission results. Other cases manage lifecycle
 * observers and result launchers, load a recipe image, build paywall navigation routes, draw a
 * text cursor and confirm deleting a favourite meal. The caller must pair each case index with
 * captures of the right types and order, or the casts fail at run time.
 */
package app.textfield

import app.sync.DraletoEventLogger as AnalyticsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.recyclerview.widget.RecyclerView
import callbacks.ResultCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MetricPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.DatabaseFavoritesMealItemResponse
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.water.customViews.EditTextCursorCustom
import app.ui.compose2.ItemRenderer
import app.priveria.ui.MultiLambda
import app.ui.compose2.SectionContentLambda
import app.ui.compose2.SwitchedComposeContent
import database.DeleteFavoriteMealAction
import dates.DateUtils
import effects.FlowLambda
import extensions.FragmentExtensions
import priveria.EditCommandLambda
import priveria.PriveRiaComposables
import app.priveria.ui.ImageLoadLambda
import app.food.viewmodel.FoodViewModel
import app.databasetab.FoodItemContent
import healthconnect.Granted
import healthconnect.HealthConnectManager
import healthconnect.HealthConnectPermissionResult
import healthconnect.NotInstalled
import healthconnect.RationaleRequired
import healthconnect.UpdateRequired
import healthconnectui.SettingsReturnObserver
import keys.ListKeySelector
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.round
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.flow2.F1_2
import app.flow2.L0_2
import app.flow2.M0_2
import app.flow2.X0_2
import lambdas.LauncherDisposer
import lambdas.StateUpdateLambda
import lists.ItemKeyLambda
import localization.LocaleUtils
import mealplan.MealViewHolder
import mealplan.MealsAdapter
import mealplan.MealsAdapterAction
import app.paywall2.PriveRiaSource
import paywall.PaywallCallback
import app.paywall2.PaywallViewModel
import app.planner2.PlanViewModel
import preferences.AppSharedPreferences
import app.progress.ProgressTrackerViewModel
import progresslist.ItemListHost
import app.calendar.PagerScrollCoroutine
import progresstracker.ProgressItemCallbacks
import progresstracker.ProgressUiState
import recipe.RecipeDetailViewModel
import recipedetail.ItemClickListener
import recipedetail.RecipeImageLoadListener
import app.paywall.ComposeContentLambda
import screens.ItemContentTypeLambda
import settings.LanguageSettings
import transitions.ImageReadyCallback

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Stores five untyped captured values and a case index; invoke works out the real type of each
 * value from the case. Passing a value of the wrong type for a case throws ClassCastException only
 * when that case runs, not when the object is built.
 */
public class SwitchLambda(
    public val capturedFirst: Any?,
    public val capturedSecond: Any?,
    public val capturedThird: Any?,
    public val capturedFourth: Any?,
    public val capturedFifth: Any?,
    public val caseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * Puts the arguments in the slots that case 16 reads: the text value goes first, the cursor
     * animation second, the offset mapping third, the layout holder fourth and the brush fifth.
     * The case index is fixed at 16, so this constructor always builds the cursor-drawing
     * callback.
     */
    public constructor(
        cursorAnimation: CursorAnimationState,
        offsetMapping: OffsetMapping,
        value: TextFieldValue,
        state: y0.b0_2,
        brush: Brush
    ) : this(value, cursorAnimation, offsetMapping, state, brush, 16)

    /**
     * Most cases return Unit. Case 8 returns the dispose result from the effect scope, case 11
     * returns a LauncherDisposer, case 12 returns a Boolean and case 13 returns a new FlowLambda,
     * so a caller must read the result in line with the index it chose.
     */
    public override fun invoke(newValue: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Copies the captured text value, IME options and both callbacks into the request
                // the platform input service receives. The request is changed in place and nothing
                // is returned.
                val request = newValue as TextInputMethodRequest
                val node = (capturedSecond as TextInputServiceAdapter).textInputModifierNode
                request.state = capturedFirst as TextFieldValue
                request.imeOptions = capturedThird as ImeOptions
                request.onEditCommand = capturedFourth as EditCommandLambda
                request.onImeActionPerformed = capturedFifth as y0.C_2
                // When the adapter has no modifier node, the legacy state, selection manager and
                // view configuration are all set to null, not left at their old values.
                request.legacyTextFieldState = node?.legacyTextFieldState
                request.textFieldSelectionManager = node?.textFieldSelectionManager
                request.viewConfiguration = if (node != null) node.currentValueOf(LocalViewConfiguration) else null
                return Unit
            }
            1 -> {
                val scope = newValue as LazyListScope
                val productsToChange = capturedFirst as State<*>
                val productId = capturedThird as MutableState<*>
                // Reads the product list once, at invocation, so the size, key lambda,
                // content-type lambda and renderer all see the same list snapshot.
                val value = productsToChange.value as List<*>
                val keySelector = ListKeySelector(12)
                val size = value.size
                val key = ItemKeyLambda(keySelector, value, 5)
                val contentType = ItemContentTypeLambda(value, 0)
                val client = capturedFourth as ProductBillingClient
                val activity = capturedFifth as androidx.activity.ComponentActivity
                val paywallViewModel = capturedSecond as PaywallViewModel
                val content = ItemRenderer(value, paywallViewModel, productId, client, activity)
                // Adds one lazy item per product; each item's key and content type are looked up
                // by index in the same list the renderer draws from.
                scope.items(size, key, contentType, composableLambdaInstance(2039820996, true, content))
                return Unit
            }
            2 -> {
                val adapter = capturedFirst as MealsAdapter
                val holder = capturedSecond as MealViewHolder
                val isChecked = capturedThird as MutableState<Boolean>
                val disableCheckActions = capturedFourth as MutableState<Pair<Number, Boolean>?>
                val checkValue = capturedFifth as MutableState<Boolean>
                // Users without premium get the paywall for this meal-count limit, and their check
                // state is left unchanged.
                if (!adapter.user.isPremium()) {
                    FragmentExtensions.showPremiumPaywall(adapter.paywallHost, null, MealsAdapterAction(adapter, 3), "NUMBER_OF_MEALS", 3)
                } else {
                    println("${isChecked.value} updateCheckState")
                    val value = disableCheckActions.value
                    // Checks are disabled only for the item whose position is stored in the pair
                    val isDisabledForItem = value != null && value.second &&
                        disableCheckActions.value.let { it != null && it.first.toInt() == holder.position!! }
                    // The check update runs only when this row is not the disabled position and
                    // the holder has not asked to skip one update. For example, a pair of (3,
                    // true) blocks only the row at position 3; (3, false) blocks nothing.
                    if (!isDisabledForItem && !holder.skipCheckUpdate) {
                        val editText = holder.binding.editText as EditTextCursorCustom
                        // Hands the current check value to the holder along with a lambda that can
                        // write the new value back into checkValue.
                        holder.updateCheckState(editText, holder.position!!, checkValue.value, StateUpdateLambda(checkValue, 19))
                        return Unit
                    }
                    println("DISABLEEDDDDDDDD")
                    // Clearing the skip flag here means one skipped update uses up the flag, so
                    // the next toggle on this row goes through.
                    holder.skipCheckUpdate = false
                }
                return Unit
            }
            3 -> {
                val index = newValue as Int
                val expanded = capturedSecond as MutableState<Boolean>
                // Flips the expanded flag before the scroll starts, so the scroll coroutine runs
                // against the newly toggled state.
                expanded.value = !expanded.value
                val listState = capturedThird as androidx.compose.foundation.lazy.LazyListState
                val scrollSpec = capturedFifth as Q0.P_2
                val visibleRange = capturedFourth as ik.j_2
                val scrollJob = P0.z0_2(listState, index, visibleRange, scrollSpec, null)
                (capturedFirst as CoroutineScope).launch(block = scrollJob)
                return Unit
            }
            4 -> {
                val scope = newValue as LazyListScope
                val foodViewModel = capturedFirst as FoodViewModel
                val expandedState = capturedSecond as MutableState<*>
                val user = capturedThird as User
                val isFoodCalorieBreakdownComposableVisible = capturedFourth as MutableState<*>
                val sectionState = capturedFifth as MutableState<*>
                // Adds six single items in a fixed order; their order here is the order they
                // appear in the list. The first four and the sixth depend on the expanded state or
                // the section state, and the fifth also reads the calorie-breakdown visibility
                // state.
                scope.item(content = composableLambdaInstance(1286626551, true, FoodItemContent(foodViewModel, expandedState, 0)))
                scope.item(content = composableLambdaInstance(596152160, true, FoodItemContent(foodViewModel, expandedState, 1)))
                scope.item(content = composableLambdaInstance(-108708161, true, SwitchedComposeContent(foodViewModel, user, expandedState, 1)))
                scope.item(content = composableLambdaInstance(-813568482, true, SectionContentLambda(expandedState, 3)))
                scope.item(content = composableLambdaInstance(-1518428803, true, ComposeContentLambda(foodViewModel, isFoodCalorieBreakdownComposableVisible, user, expandedState)))
                scope.item(content = composableLambdaInstance(2071678172, true, SectionContentLambda(sectionState, 4)))
                return Unit
            }
            5 -> {
                val dateSelected = newValue as Date
                val viewModelRef = capturedSecond as Ref.ObjectRef<ProgressTrackerViewModel?>
                val coroutineScope = capturedThird as CoroutineScope
                val showCalendarDialog = capturedFifth as MutableState<Boolean>
                val locale = LocaleUtils.localeFor(LanguageSettings.currentLanguage)
                // Formats the picked date as day-month-year in the locale of the current app
                // language, so it can be compared with the stored date strings.
                val currentDateString = SimpleDateFormat("dd-MM-yyyy", locale).format(dateSelected)
                val dates = capturedFirst as List<*>?
                if (dates != null) {
                    // Needs an exact string match. A date with no page in the list, or a null
                    // list, leaves the pager where it is and keeps the calendar dialog open.
                    val indexOf = dates.indexOf(currentDateString)
                    if (indexOf != -1) {
                        viewModelRef.element?.eventTracker?.trackSource("calendar")
                        val pagerState = capturedFourth as PagerState
                        // Scrolls the pager to the matching page and closes the dialog only after
                        // the calendar is recorded as the source through the view model's event
                        // tracker, if there is one.
                        coroutineScope.launch(block = PagerScrollCoroutine(pagerState, indexOf, null))
                        showCalendarDialog.value = false
                    }
                }
                return Unit
            }
            6 -> {
                val newTextValue = newValue as TextFieldValue
                val unit = capturedSecond as String
                val viewModelRef = capturedThird as Ref.ObjectRef<ProgressTrackerViewModel?>
                val isFocused = capturedFourth as MutableState<Boolean>
                val shakeBasicTextField = capturedFifth as MutableState<Boolean>
                val isFocusedValue = isFocused.value
                val uiState = capturedFirst as MutableState<ProgressUiState?>?
                if (isFocusedValue) {
                    val failure: Exception? = uiState?.value?.failure
                    if (failure == Failure.HealthConnectNoData) {
                        shakeBasicTextField.value = true
                        return Unit
                    }
                }
                val annotatedString = newTextValue.annotatedString
                // Text of 15 characters or more is ignored entirely, so the field keeps its last
                // accepted value.
                if (annotatedString.text.length < 15) {
                    val text = annotatedString.text
                    // Removes the trailing " unit" suffix; if the suffix is absent the whole text
                    // is kept. For example, with unit "kg", "1a2.3.4 kg" becomes "1a2.3.4", and
                    // the loop below turns it into "12.34".
                    val withoutUnit = text.substringBefore(" $unit", text)
                    // Keep only digits and the first decimal point
                    val builder = StringBuilder()
                    var hasDecimalPoint = false
                    for (index in 0 until withoutUnit.length) {
                        val charAt = withoutUnit[index]
                        if (Character.isDigit(charAt)) {
                            builder.append(charAt)
                        } else if (charAt == '.' && !hasDecimalPoint) {
                            builder.append(charAt)
                            hasDecimalPoint = true
                        }
                    }
                    var number = builder.toString()
                    // A leading point gets a zero in front, so ".5" is stored as "0.5".
                    if (number.startsWith(".", false)) {
                        number = "0$number"
                    }
                    // Cursor position counted in kept characters before the selection start
                    val beforeCursor = text.substring(0, newTextValue.selection.start)
                    var cursor = 0
                    var cursorHasDecimalPoint = false
                    for (index in 0 until beforeCursor.length) {
                        val charAt = beforeCursor[index]
                        if (Character.isDigit(charAt)) {
                            cursor++
                        } else if (charAt == '.' && !cursorHasDecimalPoint) {
                            cursor++
                            cursorHasDecimalPoint = true
                        }
                    }
                    // Shifts the cursor by one for the added zero whenever the text starts
                    // with a point. For example, ".5" with
                    // the cursor at 0 gives 1.
                    val cursorPosition = if (withoutUnit.startsWith(".", false)) cursor + 1 else cursor
                    val newText = "$number $unit"
                    // Clamping to the number's length keeps the cursor before the space and unit
                    // that are appended to the text.
                    val safePosition = cursorPosition.coerceIn(0, number.length)
                    val viewModel = viewModelRef.element
                    if (viewModel != null) {
                        // When the view model exists, the state holder and its value must both be
                        // non-null; the new state replaces text and selection and clears the error
                        // flag.
                        val state = uiState!!.value!!
                        viewModel.updateUiState(
                            state.copy(inputText = newText, selection = TextRange(safePosition, safePosition), hasError = false)
                        )
                    }
                }
                return Unit
            }
            7 -> {
                val result = newValue as HealthConnectPermissionResult
                val context = capturedFirst as Context
                val analyticsRef = capturedSecond as Ref.ObjectRef<AnalyticsManager?>
                val sharedPreferences = capturedFourth as MutableState<AppSharedPreferences?>
                val showRationaleDialog = capturedFifth as MutableState<Boolean>
                when (result) {
                    is Granted -> {
                        // On a granted result the toast is shown, the preference is enabled and
                        // the connection is logged, in that order, before the captured no-argument
                        // callback runs.
                        Toast.makeText(context, context.getString(2132020267), 0).show()
                        sharedPreferences.value?.setHealthConnectEnabled(true)
                        analyticsRef.element?.logIntegrationConnected("healthConnect")
                        (capturedThird as Function0<*>).invoke()
                    }
                    is RationaleRequired -> showRationaleDialog.value = true
                    is NotInstalled -> {
                        // The not-installed and update-required results both open the same store
                        // listing with a view intent, so the user can install or update.
                        val uri = Uri.parse("market://details?id=com.google.android.apps.healthdata")
                        context.startActivity(Intent("android.intent.action.VIEW", uri))
                    }
                    is UpdateRequired -> {
                        val uri = Uri.parse("market://details?id=com.google.android.apps.healthdata")
                        context.startActivity(Intent("android.intent.action.VIEW", uri))
                    }
                }
                return Unit
            }
            8 -> {
                val scope = newValue as DisposableEffectScope
                val lifecycleOwner = capturedFirst as LifecycleOwner
                val coroutineScope = capturedSecond as CoroutineScope
                val hasNavigatedToSettings = capturedThird as MutableState<*>
                val healthConnectManager = capturedFourth as HealthConnectManager
                val onPermissionResult = capturedFifth as SwitchLambda
                // The observer gets the permission callback, so a result checked after returning
                // from settings goes down the same result path.
                val observer = SettingsReturnObserver(coroutineScope, hasNavigatedToSettings, healthConnectManager, onPermissionResult, 0)
                lifecycleOwner.lifecycle.addObserver(observer)
                // Removing the observer when the effect is disposed stops it outliving the
                // composition, and the lifecycle then no longer holds the manager or scope.
                return scope.onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
            }
            9 -> {
                val view = newValue as ImageView
                val context = capturedFirst as Context
                val imageUrl = capturedSecond as String
                val recipeDetailViewModel = capturedThird as RecipeDetailViewModel
                val uiState = capturedFifth as RecipeUiState
                Log.d("ImageViewDebug", "alpha=${view.alpha}, visibility=${view.visibility}")
                view.transitionName = "recipe_image_view"
                view.scaleType = ImageView.ScaleType.CENTER_CROP
                // Fills the parent in both directions, and the alpha and visibility set here make
                // the view fully opaque and visible before the image loads.
                view.layoutParams = ViewGroup.LayoutParams(-1, -1)
                view.alpha = 1.0f
                view.visibility = 0
                // Loads the image URL through Glide into this view, with a listener that reports
                // back to the view model and the image-ready callback.
                val request = Glide.with(context).d().N(imageUrl)
                val builder = request.w(j7.g_2.b, true) as RequestBuilder<*>
                val imageReadyCallback = capturedFourth as ImageReadyCallback
                builder.L(RecipeImageLoadListener(recipeDetailViewModel, imageReadyCallback)).J(view)
                // A click sends the view model, state, URL and this view to the click listener, so
                // the opened view can start from this image.
                view.setOnClickListener(ItemClickListener(recipeDetailViewModel, uiState, imageUrl, view, 3))
                return Unit
            }
            10 -> {
                val scope = newValue as LazyListScope
                val items = capturedFirst as f1.p_2
                val context = capturedFifth as Context
                val keySelector = T0.h1_2(10)
                val size = items.size
                // Builds keys and content types from the same captured items that the renderer
                // below reads by index.
                val key = ItemKeyLambda(keySelector, items, 16)
                val contentType = ItemContentTypeLambda(items, 4)
                val callbacks = capturedFourth as ProgressItemCallbacks
                val host = capturedSecond as ItemListHost
                val preferences = capturedThird as MetricPreferences
                val content = ItemRenderer(items, host, preferences, callbacks, context, 4)
                scope.items(size, key, contentType, composableLambdaInstance(2039820996, true, content))
                return Unit
            }
            11 -> {
                val currentOnResult = capturedFifth as MutableState<*>
                val resultCallback = ResultCallback(currentOnResult, 22)
                val contract = capturedFourth as ActivityResultContract<Any?, Any?>
                // Registers the contract under the captured key in the result registry; results go
                // through a callback that reads the current handler from the state, so a later
                // handler change still takes effect.
                val launcher = (capturedSecond as ActivityResultRegistry).register(capturedThird as String, contract, resultCallback)
                val launcherHolder = capturedFirst as f.a_2
                // Stores the launcher in the shared holder, so code holding that holder can launch
                // it before the returned disposer runs.
                launcherHolder.a = launcher
                return LauncherDisposer(launcherHolder, 7)
            }
            12 -> {
                val delta = newValue as Float
                val dragLogic = capturedFirst as X0_2
                // Does nothing and returns false when no event is produced; the refs below are
                // updated only when one exists.
                val event = X0_2.h(dragLogic.f as yl.h_2)
                if (event != null) {
                    dragLogic.i(event)
                    val accumulatedRef = capturedSecond as Ref.ObjectRef<M0_2>
                    val accumulated = accumulatedRef.element.a(event)
                    // Replaces the accumulated value in the shared ref with the result of folding
                    // in the new event, so the next call builds on it.
                    accumulatedRef.element = accumulated
                    val converter = capturedFourth as F1_2
                    val consumed = converter.g(converter.e(accumulated.a))
                    (capturedThird as Ref.FloatRef).element = consumed
                    // Stores the converted amount in the float ref and the negation of L0_2.a on
                    // the converted amount minus the incoming delta in the boolean ref.
                    val changed = !L0_2.a(consumed - delta)
                    (capturedFifth as Ref.BooleanRef).element = changed
                }
                return event != null
            }
            13 -> {
                val firstState = capturedFourth as MutableState<*>
                val secondState = capturedFifth as MutableState<*>
                val firstSet = capturedSecond as Set<*>
                val secondSet = capturedThird as Set<*>
                // Builds nothing itself; it returns a new FlowLambda over the first captured
                // value, both sets and both states.
                return FlowLambda(capturedFirst, firstSet, secondSet, firstState, secondState)
            }
            14 -> {
                val navGraphBuilder = newValue as NavGraphBuilder
                val priveRiaSource = capturedThird as PriveRiaSource
                val navController = capturedFifth as NavHostController
                val fragment = capturedFirst as Fragment
                val joinMasterCallback = capturedSecond as PaywallCallback
                // Registers five routes on the graph; each route name here must match the names
                // used when navigating.
                navGraphBuilder.composable(
                    "priveRiaJoinMaster",
                    content = composableLambdaInstance(1761612483, true, MultiLambda(fragment, joinMasterCallback, false, 20))
                )
                val memberCallback = capturedFourth as PaywallCallback
                navGraphBuilder.composable(
                    "priveRiaJoinMember",
                    content = composableLambdaInstance(937639020, true, ComposeContentLambda(fragment, priveRiaSource, memberCallback, navController, 8))
                )
                // The already-premium route uses a shared content value and takes no captures.
                navGraphBuilder.composable("priveRiaAlreadyPremium", content = PriveRiaComposables.alreadyPremiumContent)
                navGraphBuilder.composable(
                    "priveRiaJoinSuccess",
                    content = composableLambdaInstance(1609471914, true, ImageLoadLambda(memberCallback, 0))
                )
                navGraphBuilder.composable(
                    "priveRiaFull",
                    content = composableLambdaInstance(-202095287, true, ImageLoadLambda(memberCallback, 1))
                )
                return Unit
            }
            15 -> {
                val selectedMillis = newValue as Long?
                val composeParams = capturedFirst as ComposeParams
                val context = capturedSecond as Context
                val endDate = capturedThird as MutableState<Date>
                val startDate = capturedFourth as MutableState<Date>
                val startDateString = capturedFifth as MutableState<String>
                // A null selection changes no dates and only hides the picker.
                if (selectedMillis != null) {
                    val instance = Calendar.getInstance()
                    instance.timeInMillis = DateUtils.normalizeDate(Date(selectedMillis)).time
                    val endDay = DateUtils.withoutTime(endDate.value)
                    val time = instance.time
                    // Compares whole days by dropping the time from both dates, and takes the
                    // absolute month count, so the range length is checked the same way whichever
                    // date is earlier.
                    val months = Math.abs(DateUtils.monthsBetween(endDay, DateUtils.withoutTime(time)))
                    println("diff months $months")
                    // Ranges longer than 32 months are clamped. For example, a pick 40 months
                    // before the end date shows the message and sets the start to exactly 32
                    // months before the end. This return leaves the picker open.
                    if (months > 32) {
                        val fragment = composeParams.fragment
                        FragmentExtensions.showMessage(fragment, context.getString(2132018487))
                        startDate.value = DateUtils.addMonths(-32, endDate.value)
                        startDateString.value = DateUtils.formatDisplayDate(startDate.value, context)
                        return Unit
                    }
                    // A start after the end day is refused with a toast, the dates stay unchanged
                    // and the picker stays open.
                    if (instance.time.compareTo(DateUtils.withoutTime(endDate.value)) > 0) {
                        Toast.makeText(context, context.getString(2132021148), 0).show()
                        return Unit
                    }
                    startDate.value = instance.time
                    println("calendarSelecteedDate ${instance.time}")
                    startDateString.value = DateUtils.formatDisplayDate(instance.time, context)
                    println("startDateString ${startDateString.value}")
                }
                // Only a null selection or an accepted one reaches this line; the compose params
                // must then hold a plan view model.
                val planViewModel: PlanViewModel = composeParams.planViewModel!!
                planViewModel.isDatePickerVisible.value = false
                return Unit
            }
            16 -> {
                val drawScope = newValue as ContentDrawScope
                // Draws the field's own content first, so the cursor is painted on top.
                drawScope.drawContent()
                val cursorAlpha = (capturedSecond as CursorAnimationState).cursorAlphaState.floatValue
                // While the blinking alpha is zero only the content is drawn, so the cursor is
                // hidden during the off half of the blink.
                if (cursorAlpha != 0.0f) {
                    val selection = (capturedFirst as TextFieldValue).selection
                    // Maps the selection start from the raw text into the transformed text,
                    // because the layout is of what is displayed.
                    val transformedOffset = (capturedThird as OffsetMapping).originalToTransformed(selection.start)
                    val layoutResult = (capturedFourth as y0.b0_2).d()
                    val cursorRect = if (layoutResult != null) {
                        layoutResult.a.getCursorRect(transformedOffset)
                    } else {
                        // With no layout result the cursor rect is all zeros, so the line has zero
                        // height at the top-left.
                        Rect(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // The width is a whole number of pixels and at least 1, even when the
                    // converted size is below one pixel.
                    val cursorWidth = floor(drawScope.run { y0.o0_2.a.toPx() }).coerceAtLeast(1.0f)
                    val halfWidth = cursorWidth / 2
                    // Keeps the whole line inside the drawing area. For example, with width 2 and
                    // half-width 1, a rect left of 10 gives 11, and a left of -5 gives 1.
                    val cursorX = (cursorRect.left + halfWidth)
                        .coerceAtMost(drawScope.size.width - halfWidth)
                        .coerceAtLeast(halfWidth)
                    // Odd widths are centered on a half pixel so the line stays crisp
                    val adjustedCursorX = if (cursorWidth.toInt() % 2 == 1) floor(cursorX) + 0.5f else round(cursorX)
                    drawScope.drawLine(
                        capturedFifth as Brush,
                        Offset(adjustedCursorX, cursorRect.top),
                        Offset(adjustedCursorX, cursorRect.bottom),
                        cursorWidth,
                        alpha = cursorAlpha
                    )
                }
                return Unit
            }
            else -> {
                val position = newValue as Int
                val fragment = capturedFirst as DatabaseFragment
                val mealsItem = capturedSecond as ArrayList<*>
                val recyclerView = capturedThird as RecyclerView
                val mealTypeKey = capturedFourth as String
                val dateKey = capturedFifth as String
                // The position must be a valid index into the fragment's favourites, and the entry
                // must be a favourites response whose meal item is a RegularItem.
                val response = fragment.favoriteItems[position] as DatabaseFavoritesMealItemResponse
                val favoriteMealItem = response.favoriteMealItem
                val mealItem = favoriteMealItem.mealItem
                // Items from a shared plan sync can't be deleted. Rebinding the row puts back the
                // item the swipe moved aside.
                if ((mealItem as RegularItem).isPlanSyncShare()) {
                    FragmentExtensions.showMessage(fragment, fragment.getString(2132017574))
                    val binding = fragment.binding!!
                    binding.favoritesRecyclerView.adapter?.notifyItemChanged(position)
                } else if (!FragmentExtensions.hasInternetConnection(fragment)) {
                    FragmentExtensions.showMessage(fragment, fragment.getString(2132017655))
                } else {
                    // The title is the same for both kinds; only the message string depends on
                    // whether the item is a Recipe.
                    val titleAndMessage = if (favoriteMealItem.mealItem is Recipe) {
                        Pair(fragment.getString(2132020733), fragment.getString(2132021478))
                    } else {
                        Pair(fragment.getString(2132020733), fragment.getString(2132021467))
                    }
                    val title = titleAndMessage.first
                    val message = titleAndMessage.second
                    val deleteText = fragment.getString(2132020731)
                    // Cancel restores the swiped row, and the positive button deletes the
                    // favourite using the meals list, position, list view and the meal-type and
                    // date keys.
                    val onCancel = SwipeRestoreAction(fragment, position, 5)
                    val onDelete = DeleteFavoriteMealAction(fragment, mealsItem, position, recyclerView, favoriteMealItem, mealTypeKey, dateKey)
                    FragmentExtensions.showAlertDialog(
                        fragment,
                        AlertDialogObject(
                            title = title,
                            message = message,
                            positiveButtonText = deleteText,
                            onNegativeClick = onCancel,
                            onPositiveClick = onDelete
                        ),
                        false,
                        6
                    )
                }
                return Unit
            }
        }
    }
}
