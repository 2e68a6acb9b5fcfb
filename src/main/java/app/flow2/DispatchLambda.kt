/*
 * Runs one of thirty bodies, chosen by kind (0 through 28 plus a fallback), against two captured
 * values and the call argument. The bodies cover drag and scroll delta routing, a scanner activity
 * result, search analytics, lazy list and grid item setup, disposable effects that register
 * listeners and return a disposal object, child placement for offset and padding nodes, chat list
 * refresh, planner day-selection responses, a LiveData readiness flag, adapter click forwarding
 * and a date membership test. Bodies share no state; each reads only its own first, second and
 * argument. The kind must match the types of first, second and the argument, or the casts throw
 * ClassCastException. Most bodies return Unit, but some return a disposal object, a list, a
 * measured item, a LazyStateHolder or a Boolean.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow2

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.core.view.ViewCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.lifecycleScope
import app.actions2.DeltaListener
import app.actions2.DragTarget
import app.binding.SliderValueMapper
import app.diary.PlanCalendarViewModel
import app.coach.CoachViewModel
import app.coachcards.CoachCardContent
import app.coachui.CoachActions
import app.coachui.CoachMessageBlock
import app.contenttypes.ContentTypeLambdas
import app.database.DatabaseViewModel
import app.dialogs2.StyledDialogFragment
import app.dispose.DisposeCallbacks
import app.effects.DisposeActions
import app.food.Contextual
import app.geometry.ChartPoint
import app.geometry.copy
import app.geometry.scale
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.grid.GridItemMeasurer
import app.grid.spanOf
import app.grid.spanProvider
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider as GridSpanProvider
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider as GridLineMeasurer
import app.repository.IntentExtras
import app.itemkeys.IndexedKeyLambdas
import app.keys.KeySelectorLambdas
import app.layout.InsetsHolder
import androidx.compose.foundation.layout.OffsetNode as OffsetModifierNode
import androidx.compose.foundation.layout.OffsetPxNode as OffsetPxModifierNode
import androidx.compose.foundation.layout.PaddingNode as PaddingModifierNode
import app.lazyitems.ItemLambdas
import app.listeners.RegistryListener
import app.importdata.ui.ScreenActionMapper
import actions.ActionListener
import app.observers.ObserverRegistry
import app.priveria.ui.PagerContentLambda
import app.placement.PlaceChildrenLambdas
import app.plan.ui.PlanAdapter
import app.planner2.PlanFragment2
import app.planner2.PlanFragmentActions
import app.planner2.PlanFragmentUpsellFlow
import app.planner2.PlanRefreshBlock
import app.planner2.setShouldRunPlanner
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import app.saveable.LazyStateHolder
import app.locale.SearchSource
import app.binding.SliderValueState as ValueState
import plan.ui.models.SuggestionItem
import app.plan.ui.fetchMealSort
import teamchat.TeamChatViewModel
import app.ui.actions2.SerializationUtils
import app.ui.actions2.ViewUtils
import app.util.dates.AppUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.chat.TeamChatMessage
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ScanFoodNutritionLabelWithImage
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.ScanFoodFrontPackageWithImage
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.ReportedAttributionSealed
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.compose.SearchByNameState
import app.ui.compose4.OnSearch as SearchEvent
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.AddingMealItemButton
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.HeaderMeal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.ResponseSelectedDay
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.ResponseSelectedDayEnum
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamChat.TeamChatFragment
import java.util.Date
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// One lambda type for many call sites: [kind] selects the body run on [first] and [second].
class DispatchLambda(
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Any kind outside 0..28, negative values included, reaches the fallback branch, which expects
     * a DailyRecord and returns a Boolean instead of Unit.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // The offset is a Long that packs two floats: x in the high 32 bits and y in the low 32
        // bits, which is why the code below shifts or masks and then rebuilds the float from its
        // bits.
        0 -> { val offset = (p1 as ChartLaunchEffect).offset
            val dragState = second as DragState
            // A reversed direction flips the sign of both components before one is picked, so a
            // raw delta of 5 becomes -5.
            val total = ChartPoint.scale(offset, if (dragState.reverseDirection) -1f else 1f)
            // y component for vertical drags, x component otherwise
            val axisDelta = Float.fromBits(
                (if (dragState.orientation == Orientation.Vertical) total and 0xffffffffL else total shr 32).toInt()
            )
            val target = first as DragTarget
            // The target's own kind selects how the one-axis delta is delivered: 0 to a
            // DeltaListener, 1 through a slider mapper, and any other value to a DeltaCallback's
            // function.
            when (target.kind) {
                0 -> (target.receiver as DeltaListener).onDelta(axisDelta)
                1 -> {
                    val mapper = target.receiver as SliderValueMapper
                    // The mapper first turns the pixel delta into a slider value, then that value
                    // is written into the mapper's state.
                    ValueState.update(mapper.state as ValueState, mapper.valueFor(axisDelta))
                }
                else -> (target.receiver as DeltaCallback).onDelta.invoke(axisDelta)
            }
            Unit
        }
        1 -> { val rawPos = (p1 as ChartLaunchEffect).offset
            val orientation = (second as ScrollConfig).orientation
            // Only the orientation decides the second argument handed to ChartPoint.copy along
            // with 0f and the raw position; the resulting point is then dispatched.
            val pointF = if (orientation == Orientation.Horizontal) ChartPoint.copy(0f, 1, rawPos) else ChartPoint.copy(0f, 2, rawPos)
            (first as ScrollDispatcher).dispatchScroll(1, pointF)
            Unit
        }
        // The Long argument is only type-checked; its value plays no part in the result.
        2 -> { p1 as Long; first as ImportRepository
            // Reading and zeroing delta in one expression hands each accumulated delta to
            // the callback exactly once; the next frame starts again from zero.
            val speed = first.delta.also { first.delta = 0f }
            (second as Function1<Float, Any?>).invoke(speed)
            Unit
        }
        // Handles the scanner's activity result and takes one of two paths depending on the result
        // code.
        3 -> { p1 as ActivityResult
            println("scan create food response")
            first as DatabaseViewModel?
            first?.setSearchFlag(true)
            // Result code 0 (a cancelled activity) reruns a pending barcode search and then clears
            // the query text; an empty or null pending value skips both steps.
            if (p1.resultCode == 0 && first != null) {
                val barcodeQuery = first.pendingBarcode
                if (barcodeQuery != null)
                {
                    if (!barcodeQuery.value.isNullOrEmpty()) {
                        first.searchByBarcode(barcodeQuery.value!!)
                        first.setSearchQuery("")
                    }
                }
            }
            // RESULT_OK is -1, not 0, so at most one of the cancel and success blocks runs for a
            // given result.
            if (p1.resultCode == Activity.RESULT_OK) {
                val data = p1.data

                val scanFoodPackage = data?.let {
                    // On API 33 and later the typed extras helper is used. Older releases use the
                    // deprecated getSerializableExtra with a safe cast, so an extra of the wrong
                    // type is read as null rather than throwing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        IntentExtras.getScanFoodPackage(it) as ScanFoodFrontPackageWithImage?
                    } else {
                        @Suppress("DEPRECATION")
                        it.getSerializableExtra("SCAN_FOOD_PACKAGE") as? ScanFoodFrontPackageWithImage
                    }
                }

                val scanFoodNutritionalLabel = data?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        IntentExtras.getScanNutritionalLabel(it) as ScanFoodNutritionLabelWithImage?
                    } else {
                        @Suppress("DEPRECATION")
                        it.getSerializableExtra("SCAN_FOOD_NUTRITIONAL_LABEL") as? ScanFoodNutritionLabelWithImage
                    }
                }

                // The barcode extra is optional; when it is absent it is simply not forwarded to
                // the dialog.
                val barcode = data?.getStringExtra("SCANNED_BARCODE")

                // The dialog is created first and then enriched. Each scan result is copied into
                // its arguments only when it is non-null, and if the dialog has no arguments
                // Bundle nothing is copied but the dialog is still shown.
                var createFood = Contextual.newCreateFoodDialog(null)

                if (createFood.arguments != null) {
                    createFood.arguments!!.putBoolean("SCAN_PRODUCT", true)
                    if (scanFoodPackage != null) {
                        createFood.arguments!!.putSerializable(
                            "SCAN_FOOD_PACKAGE",
                            scanFoodPackage
                        )
                    }
                    if (scanFoodNutritionalLabel != null) {
                        createFood.arguments!!.putSerializable(
                            "SCAN_FOOD_NUTRITIONAL_LABEL",
                            scanFoodNutritionalLabel
                        )
                    }
                    if (barcode != null) {
                        createFood.arguments!!.putString(
                            "SCANNED_BARCODE",
                            barcode
                        )
                    }
                }

                // second must be an Activity or this cast throws, yet the dialog is shown only
                // when that activity is a MenuActivity; for any other activity the result is
                // dropped silently.
                val activity = second as Activity
                (activity as? MenuActivity)?.let { caller ->
                    val fm = caller.supportFragmentManager
                    createFood.show(fm, "notFound")
                }
            }
            Unit
        }
        // The argument is the search text the user typed for a barcode that was not found.
        4 -> { p1 as String
            first as DatabaseViewModel?
            if (first != null) {
                val eventLogger = first.analyticsTracker
                if (eventLogger != null) {
                    // The state must currently hold SearchByNameState.Open. This cast sits outside
                    // the try, so only failures while building or logging the Bundle are caught
                    // and printed.
                    val barcode = ((second as MutableState<*>).value as SearchByNameState.Open).barcode
                    try {
                        val bundle = Bundle()
                        bundle.putString("barcode", barcode)
                        bundle.putString("search", p1)
                        Log.d("LogEvent", " ======= stringBarcodeNotFound $bundle ==========")
                        // The event carries both the barcode and the typed text, so the two can be
                        // matched when the event is read.
                        eventLogger.firebaseAnalytics.logEvent("stringBarcodeNotFound", bundle)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // first must be non-null here. The earlier null check only skips analytics, while the
            // search event and history source are applied unconditionally.
            first!!.setSearchEvent(SearchEvent(p1))
            first.setHistoryItem(SearchSource.SEARCH_DATABASE)
            Unit
        }
        // Registers one lazy item per list element: the count, a key per index, a content type per
        // index and a composable body that draws the card. An empty list adds no items.
        5 -> { p1 as LazyListScope
            val list = first as List<*>
            val keySelector = KeySelectorLambdas(28)
            p1.items(
                list.size,
                IndexedKeyLambdas(keySelector, list, 21),
                ContentTypeLambdas(list, 8),
                composableLambdaInstance(2039820996, true, CoachCardContent(list, second as CoachActions, list, 1)) as @Composable LazyItemScope.(Int) -> Unit
            )
            Unit
        }
        // Same registration as kind 5 but with different selector indexes and card variant 2, so
        // the two lists build their keys and content separately.
        6 -> { p1 as LazyListScope
            val list = first as List<*>
            val keySelector = KeySelectorLambdas(29)
            p1.items(
                list.size,
                IndexedKeyLambdas(keySelector, list, 22),
                ContentTypeLambdas(list, 9),
                composableLambdaInstance(2039820996, true, CoachCardContent(list, second as CoachActions, list, 2)) as @Composable LazyItemScope.(Int) -> Unit
            )
            Unit
        }
        // Effect body: registers the listener with the registry when the effect enters and returns
        // DisposeActions as the effect's result, which holds what runs when the effect leaves.
        7 -> { p1 as DisposableEffectScope
            first as ObserverRegistry
            second as RegistryListener
            ObserverRegistry.register(first, second)
            DisposeActions(second, 13)
        }
        8 -> { p1 as TextLayoutResult
            first as Density
            second as MutableIntState
            // The text's laid-out height in pixels is converted to Dp and its numeric value
            // rounded. At density 2.0, a 90 px height gives 45.0 dp and stores 45.
            second.intValue = with(first) { p1.size.height.toDp() }.value.roundToInt()
            Unit
        }
        9 -> { p1 as GraphicsLayerScope
            first as Animatable<Float, AnimationVector1D>
            second as State<Float>
            val widthForVicoThumbMini = second.value
            // Both scales are capped at 1.6: a state value of 2.0 gives 1.6, while 0.8 stays 0.8.
            p1.scaleX = minOf(widthForVicoThumbMini, 1.6f)
            p1.scaleY = minOf(widthForVicoThumbMini, 1.6f)
            // The vertical shift is half the animated value, so an animatable at 40 moves the
            // layer down by 20 px.
            p1.translationY = first.value / 2f
            Unit
        }
        10 ->  { p1 as String
            first as ReportedAttributionSealed.ReportedAttributionWithText
            second as MutableState<String>
            // The same text is written both to the attribution object and to the Compose state,
            // keeping the two in step.
            first.text = p1.toString()
            second.value = p1.toString()
            Unit
        }
        // Places the single child of an offset node. The node's x and y are Dp values, rounded to
        // pixels through the placement scope's density.
        11 -> { p1 as Placeable.PlacementScope
            first as OffsetModifierNode
            second as Placeable
            with(p1) {
                // placeRelative mirrors the x position under right-to-left layout; place keeps x
                // as given regardless of layout direction.
                if (first.rtlAware) { second.placeRelative(first.x.roundToPx(), first.y.roundToPx()) }
                else { second.place(first.x.roundToPx(), first.y.roundToPx()) }
            }
            Unit
        }
        12 -> { p1 as Placeable.PlacementScope
            first as OffsetPxModifierNode
            // The offset lambda is evaluated with the placement scope as its Density, so it is
            // read when placement runs rather than during measurement.
            val offsetValue = first.offset.invoke(p1)
            second as Placeable
            with(p1) {
                // The WithLayer variants place the child on its own graphics layer, and the same
                // right-to-left rule as kind 11 applies.
                if (first.rtlAware) { second.placeRelativeWithLayer(offsetValue.x, offsetValue.y) }
                else { second.placeWithLayer(offsetValue.x, offsetValue.y) }
            }
            Unit
        }
        13 -> { p1 as Placeable.PlacementScope
            first as PaddingModifierNode
            second as Placeable
            with(p1) {
                // The child is placed at the start and top padding; end and bottom padding play no
                // part in placement.
                if (first.rtlAware) { second.placeRelative(first.start.roundToPx(), first.top.roundToPx()) }
                else { second.place(first.start.roundToPx(), first.top.roundToPx()) }
            }
            Unit
        }
        // Shares one insets listener among every effect that uses the same holder; accessCount
        // counts how many effects are currently attached.
        14 ->  { p1 as DisposableEffectScope
            first as InsetsHolder
            second as View
            // The listener is installed only by the first user, when the count is still 0, so a
            // second effect on the same holder does not register it twice.
            if (first.accessCount == 0) {
                val listener = first.insetsListener
                ViewCompat.setOnApplyWindowInsetsListener(second, listener)
                // Insets are requested at once only when the view is already attached; the
                // attach-state listener registered next covers a view that is attached later.
                if (second.isAttachedToWindow) second.requestApplyInsets()
                second.addOnAttachStateChangeListener(listener)
                ViewCompat.setWindowInsetsAnimationCallback(second, listener)
            }
            // The count grows on every entry, including the one that installed the listener, and
            // DisposeCallbacks is returned as the effect's disposal object.
            first.accessCount++
            DisposeCallbacks(first, second, 11)
        }
        // Builds, for one grid line, a list of (item index, child constraints) pairs, laid out
        // from left to right across the line's spans.
        15 -> { p1 as Int
            val line = (first as GridSpanProvider).getLineConfiguration(p1)
            val spans = line.spans
            val result = ArrayList<Pair<Int, Any>>(spans.size)
            var itemIndex = line.firstItemIndex
            var startSpan = 0
            // For example, spans [2, 1, 1] with first item 10 give (10, constraints(0, 2)), (11,
            // constraints(2, 1)) and (12, constraints(3, 1)), because startSpan adds up the widths
            // of the items before each one.
            for (i in 0 until spans.size) {
                val span = spans[i].currentLineSpan
                val constraints = (second as GridLineMeasurer).childConstraints(startSpan, span)
                result.add(Pair(itemIndex, constraints))
                itemIndex++
                startSpan += span
            }
            result
        }
        // Measures one grid item on its own: the constraints are computed as if it started at span
        // 0, using the item's own span width.
        16 -> {  p1 as Int
            first as GridLineMeasurer
            val spanProvider = first.spanProvider as GridSpanProvider
            spanProvider.slotsPerLine
            val span = spanProvider.spanOf(p1)
            val constraints = first.childConstraints(0, span)
            second as GridItemMeasurer
            // The result of measureItem is the value returned for kind 16.
            second.measureItem(p1, 0, span, second.spacing, constraints)
        }
        // The argument is the latest message list, and the fragment's adapter state decides which
        // path runs.
        17 -> { p1 as ArrayList<*>?
            first as TeamChatFragment
            second as TeamChatViewModel
            // With an adapter present, the list scrolls to the top and its layout animation is
            // scheduled once for each message, so an empty list changes nothing. A null list
            // throws at the non-null assertion.
            if (first.adapter != null) {
                for (message in p1!! as Iterable<TeamChatMessage>) {
                    first.binding!!.chatRc.scrollToPosition(0)
                    first.binding!!.chatRc.scheduleLayoutAnimation()
                }
            }
            else {
                // Without an adapter, the adapter is created instead and the incoming list is not
                // read.
                first.setupAdapter()
            }
            Unit
        }
        18 -> { p1 as DisposableEffectScope
            first as LazyStateHolder
            // Drops the key from the holder's composed set as the effect runs, then returns
            // DisposeCallbacks for the effect's disposal.
            first.composedKeys.remove(second)
            DisposeCallbacks(first, second, 12) }
        19 -> { first as SaveableStateRegistry
            second as SaveableStateHolder
            // The argument is the restored saved-state map. It is cast unchecked to Map<Int, Any>,
            // so entries of the wrong type surface only later, when they are read.
            LazyStateHolder(first, p1 as Map<Int, Any>, second)
        }
        // The User argument is only type-checked; the body relies on the fragment and the compose
        // parameters.
        20 -> { p1 as User
            first as PlanFragment
            second as ComposeParams
            first.lifecycleScope.launch(block = PlanRefreshBlock(second))
            // The loading flag is cleared right after launch returns, without waiting for the
            // refresh block to finish; planViewModel must be non-null.
            second.planViewModel!!.setLoadingState(false)
            Unit
        }
        //goToSelectedDayHorizontalScroll
        21 -> {
            p1 as Response<ResponseSelectedDay>
            first as PlanFragment2
            second as Date
            // The analytics event uses the Date's default toString, so its text follows that
            // format and the device's time zone.
            FirebaseAnalytics.getInstance(first.requireContext()).logEvent("goToSelectedDate", Bundle().apply { putString("date", second.toString()) })

                // The current daily record and its ID must be non-null here, or the assertion
                // throws before any response is handled.
                Log.d("INIT_PLANNER","=== goToSelectedDayHorizontalScroll ${first.dailyRecordData?.dailyRecordID!!} ===")
                // These flags are reset before the response is inspected, so every success or
                // error outcome starts from the same selection state.
                first.plannerViewModel.scrollRequested = false
                first.plannerViewModel.setSelectingDay(true)
                first.plannerViewModel.dateSelectionPending = false
                when (p1) {

                    is Response.Success<ResponseSelectedDay> -> {
                        // The response string is compared with each enum entry's type value; a
                        // value that matches none of them does nothing beyond the flag reset
                        // above.
                        when (p1.data.response) {
                            ResponseSelectedDayEnum.LOADING.type -> {
                                // LOADING only shows the spinner; a later response for the same
                                // selection is expected to hide it.
                                ViewUtils.showLoading(first, true)
                            }

                            ResponseSelectedDayEnum.REQUIRE_RUN_PLANNER.type -> {
                                // REQUIRE_RUN_PLANNER turns the planner flag off and then runs the
                                // full open sequence: ID text, stored record, date, openRecord,
                                // display and hiding the spinner.
                                first.preferences.setShouldRunPlanner(false)
                                first.plannerViewModel.setCurrentText(p1.data.dailyRecord!!.dailyRecordID)
                                first.dailyRecord = p1.data.dailyRecord
                                first.plannerViewModel.setCurrentDate(p1.data.dailyRecord.realRegistrationDate)
                                PlanFragment2.openRecord(
                                    p1.data.dailyRecord,
                                    first,
                                )
                                first.showDailyRecord(first.dailyRecord!!)
                                ViewUtils.showLoading(first, false)
                            }

                            ResponseSelectedDayEnum.NEW_DAILY_RECORD_CREATED.type -> {
                                println("======= NEW_DAILY RECORD_CREATED =====")
                                first.plannerViewModel.setCurrentText(p1.data.dailyRecord!!.dailyRecordID)
                                println("CURRENTDATE2")
                                first.plannerViewModel.setCurrentDate(p1.data.dailyRecord.realRegistrationDate)
                                // A new record gets its defaults applied with the flag false,
                                // while the existing-record branch below passes true and false;
                                // the water text is then rebuilt for the current user, which must
                                // be non-null.
                                first.plannerViewModel.setDailyRecordDefaults(
                                    p1.data.dailyRecord,
                                    false,
                                )
                                first.plannerViewModel.updateWaterText(
                                    first.currentUser!!,
                                    p1.data.dailyRecord,
                                    first.requireContext()
                                )
                                first.dailyRecord = p1.data.dailyRecord
                                first.showDailyRecord(first.dailyRecord!!)
                                ViewUtils.showLoading(first, false)
                            }

                            ResponseSelectedDayEnum.CHANGE_DAILY_RECORD_ALREADY_EXISTS.type -> {
                                println("Cambiando DailyRecord Existente ")

                                // If the response has no record, the fragment keeps its previous
                                // record and the call below shows that one again; this branch
                                // leaves the spinner as it is.
                                p1.data.dailyRecord?.let {
                                    first.plannerViewModel.setCurrentText(it.dailyRecordID)
                                    println("CURRENTDATE3")

                                    first.dailyRecord = it
                                    first.plannerViewModel.setCurrentDate(it.realRegistrationDate)
                                    first.plannerViewModel.setDailyRecordDefaults(
                                        it,
                                        true,
                                        false,
                                    )
                                    first.plannerViewModel.updateWaterText(
                                        first.currentUser!!,
                                        it,
                                        first.requireContext()
                                    )
                                }

                                first.showDailyRecord(first.dailyRecord!!)

                            }

                            ResponseSelectedDayEnum.LIMIT_DAYS_EXCEEDED.type -> {
                                println("limite de dias excedido")
                                // With too many days, the ID text goes back to the record already
                                // held in dailyRecordLive, which must have a value here.
                                first.plannerViewModel.setCurrentText(first.plannerViewModel.dailyRecordLive.value!!.dailyRecordID)
                                ViewUtils.showLoading(first, false)
                            }

                            ResponseSelectedDayEnum.NO_VALID_DATE.type -> {
                                val message = first.getString(R.string.data_invalida)
                                val details = first.getString(R.string.no_puedes_registrar_planes_para_dias_anteriores_al_registro_de_tu_cuenta)
                                val btnOk = first.getString(R.string.entendido)
                                ViewUtils.showAlert(
                                    first,
                                    AlertDialogObject(
                                        message = message, details = details,
                                        btnOkText = btnOk, hideIcon = true
                                    )
                                )
                                // After the invalid-date alert, both the ID text and the selected
                                // day are set back to the previous date and day, so the selection
                                // visibly returns to where it was.
                                first.plannerViewModel.setCurrentText(SerializationUtils.toRecordId(first.plannerViewModel.previousDate) as String)
                                Log.d("INIT_PLANNER","NOT VALID DATE ${first.plannerViewModel.previousDay}")
                                first.plannerViewModel.restoreDay(first.plannerViewModel.previousDay)
                            }

                            ResponseSelectedDayEnum.PAST_DAYS_FREE_USER.type -> {
                                val message = first.getString(R.string.accede_a_tu_historial_nutricional_y_revisa_tus_dias_anteriores)
                                // This string is used as the OK button text, while the dialog's
                                // details are left empty; the OK click runs PlanFragmentActions
                                // for this fragment.
                                val details = first.getString(R.string.some_messages_for_you_three_)
                                val onClickOk = PlanFragmentActions(first, 3)
                                ViewUtils.showAlert(
                                    first,
                                    AlertDialogObject(
                                        message = message,
                                        details = "",
                                        icon = R.drawable.paywall_planner,
                                        btnOkText = details,
                                        onClickOk = onClickOk,
                                        hideIcon = false,
                                    )
                                )
                                first.plannerViewModel.setCurrentText(SerializationUtils.toRecordId(first.plannerViewModel.previousDate) as String)
                                Log.d("INIT_PLANNER","NOT VALID DATE ${first.plannerViewModel.previousDay}")
                                first.plannerViewModel.restoreDay(first.plannerViewModel.previousDay)
                            }
                            ResponseSelectedDayEnum.AB_TESTING_FREE_TRIAL_EXPIRED_FUTURE_DATE.type -> {
                                // Shows a dialog with an empty arguments Bundle and an empty tag,
                                // then starts the upsell flow in the fragment's lifecycle scope.
                                val paywallFragment = StyledDialogFragment()
                                paywallFragment.setArguments(Bundle())
                                val fragmentManager =
                                    first.parentFragmentManager
                                paywallFragment.show(
                                    fragmentManager,
                                    ""
                                )
                                first.lifecycleScope.launch(block = PlanFragmentUpsellFlow(first))
                            }

                        }
                    }

                    is Response.Error -> {
                        // Only a DataIsNull failure hides the spinner and shows the retry alert;
                        // every other failure is just printed, and the spinner stays in whatever
                        // state it was.
                        if (p1.failure is Failure.DataIsNull) {
                            ViewUtils.showLoading(first, false)
                            val message = first.getString(R.string.error)
                            val details = first.getString(R.string.data_no_encontrado_claro_pulsa_el_boton_de_aceptar_para_volver_a_intentado)
                            val btnOk = first.getString(R.string.entendido)
                            ViewUtils.showAlert(
                                first,
                                AlertDialogObject(
                                    message = message,
                                    details = details,
                                    btnOkText = btnOk,
                                    hideIcon = true
                                )
                            )
                        }
                        println(p1.failure)
                    }
                }
                Unit
        }
        // Marks the mediator true once both the incoming record and the observed LiveData hold
        // values; it is never set back to false here.
        22 -> { p1 as DailyRecord?
            first as LiveData<DailyRecord>
            second as MediatorLiveData<Boolean>
            if (p1 != null && first.value!= null) {
                second.value = true
            }
            Unit
        }
        23 -> { p1 as Placeable.PlacementScope
            second as ArrayList<*>
            val placeChildren = PlaceChildrenLambdas(second, 3)
            // The flag is on only while the children are placed, so just those placements are
            // marked as relative to the motion frame of reference, and it is restored to false
            // afterwards.
            p1.motionFrameOfReferencePlacement = true
            placeChildren.invoke(p1)
            p1.motionFrameOfReferencePlacement = false
            (first as MutableState<*>).value
            Unit
        }
        24 -> { p1 as String
            first as CoroutineScope
            second as CoachViewModel
            // Each submitted message starts its own coroutine in the given scope, so two quick
            // sends run independently of each other.
            first.launch(block = CoachMessageBlock(second, p1))
            Unit
        }
        25 -> { p1 as LazyListScope
            // The list is read through the outer state, so replacing that state's value rebuilds
            // the items, while changes inside the snapshot list are read by size and index.
            val items = (first as MutableState<*>).value as SnapshotStateList<*>
            second as CoachViewModel
            val keyMapper = ScreenActionMapper(15)
            val contentTypeMapper = ScreenActionMapper(16)
            // As in kind 5, one item is added per element, with separate mappers for the key and
            // the content type and a tracked composable body.
            p1.items(
                items.size,
                ItemLambdas(keyMapper, items, 3),
                ItemLambdas(contentTypeMapper, items, 4),
                composableLambdaInstance(802480018, true, PagerContentLambda(items, second, 2)) as @Composable LazyItemScope.(Int) -> Unit
            )
            Unit
        }
        26 -> {
                p1 as View
            first as PlanAdapter
            second as AddingMealItemButton
            println("cvMenuMealItem")
            // The click is ignored when the adapter has no fragment.
            val listener = first.fragment
            // A click is forwarded only when the adapter has a fragment, and that fragment must
            // implement ActionListener.
            if (listener != null) (listener as ActionListener)
                .openMealItemMenu(second.meal)
            Unit
        }
        27 -> {
                p1 as View
            first as PlanAdapter
            second as HeaderMeal
            println("cvMenuMealItem")
            println("cvMenuMealItem")
            if (first.planViewModel.dailyRecordLive.value != null){
                val mealsUpdate =  first.planViewModel.dailyRecordLive.value!!.fetchMealSort(first.context)
                // Finds where the header's meal type sits in the sorted meals. When it is past the
                // first position, the menu opens for the meal just before it: a match at index 2
                // opens mealsUpdate[1].
                val indexMeal = mealsUpdate.indexOfFirst { it.mealTypeModel.id == second.meal.mealTypeModel.id }
                val listener = first.fragment
                if (indexMeal != -1 && indexMeal > 0) {
                    if (listener != null) (listener as ActionListener).openMealItemMenu(mealsUpdate[indexMeal-1])
                }
                else{
                    // Index 0 or no match (-1) opens the header's own meal. When the live record
                    // is null, no menu opens at all.
                    if (listener != null) (listener as ActionListener).openMealItemMenu(second.meal)
                }
            }
            Unit
        }
        28 -> {
                p1 as View
            first as PlanAdapter
            second as SuggestionItem
            // Suggestions open for the item's meal type, but only when the adapter has a fragment;
            // that fragment must implement ActionListener.
            val listener = first.fragment
            if (listener != null) {
                (listener as ActionListener).showMealSuggestions(
                    second.mealType
                )
            }
            Unit
        }
        else -> {
            // Fallback: true when the record's day appears either in the captured list or in the
            // view model's selected dates.
            p1 as DailyRecord
            // Both lookups compare the start of the record's day, so a record at 18:30 matches an
            // entry holding that same day at 00:00.
            val date = AppUtils.startOfDay(p1.realRegistrationDate)
            (first as List<*>).contains(date) || ((second as PlanCalendarViewModel).selectedDates.value as SnapshotStateList<*>).contains(
                AppUtils.startOfDay(p1.realRegistrationDate)
            )
        }
    }
}
