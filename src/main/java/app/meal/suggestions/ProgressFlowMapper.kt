/*
 * Adapts each value from an upstream flow for a downstream collector, with the constructor's
 * integer choosing one of twenty-two numbered branches (0 to 21) or a fallback. Each emit call
 * casts the untyped value to the type its branch expects. It then forwards the value, forwards a
 * converted form, or drops it. Branches turn stored model lists into immutable lists or date-keyed
 * maps, filter booleans, requests, methods and response states, and convert Compose sizes and
 * constraints into coil sizes. Nothing is kept between calls, so each emission is handled on its
 * own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meal.suggestions

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.toWeightImmutable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import androidx.navigation.NavBackStackEntry
import app.util.dates.startOfDay
import app.util.dates.toLocalDateSystem
import app.priveria.ui.PriveRiaMethod
import app.locale.CountryCodes
import app.locale.AppConfig
import app.common.logInt
import com.dalrivo.technologies.Draleto.refactor.data.local.models.BodyMesureModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.fast.FastModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.planSync.PlanSyncRelations
import com.dalrivo.technologies.Draleto.refactor.data.local.models.relations.DailyRecordProgressTrackerData
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.UniversalSearchGeneralRequest
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.PlanData
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInUIState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetByCategoryUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetByCategory
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt
import W2.b

/**
 * Maps or filters each value before passing it to [downstream]; [stateIndex] selects the transformation.
 */
class ProgressFlowMapper(val downstream: FlowCollector<Any?>, val stateIndex: Int) :
    FlowCollector<Any?> {
    /**
     * Generic casts such as the Pair and List casts below are unchecked, so a wrong element type
     * only fails later, when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // stateIndex is fixed at construction, so one instance always takes the same branch; any
        // index outside 0 to 21 falls to the else branch.
        when (stateIndex) {
           // Emits whether the count is positive: 3 gives true, while 0 or a negative count gives
           // false.
           0 -> {
        println("COUNT " + value as Int)
        downstream.emit(value > 0)
                        }
           1 -> {
                        // Only false is forwarded; true is dropped.
                        if (!(value as Boolean)) downstream.emit(value)
                        }
           2 -> {
        // A non-null list, even an empty one, replaces widgetList in a copy of the state; a null
        // list forwards the state unchanged.
        val pair = value as Pair<ProgressTrackerWidgetByCategoryUiState, List<ProgressTrackerWidgetByCategory>?>
        val state = pair.first
        val currentData = pair.second
        val final = if (currentData != null) {
            state.copy(widgetList = currentData)
        } else {
            state
        }
        downstream.emit(final)
                        }
           3 -> {
        // A null state still emits Pair(null, null) rather than being dropped.
        val triggers = value as CheckInUIState?
        val dateTriggers = triggers?.currentDate
        val lastUpdateTriggers = triggers?.lastUpdate

        val pairTriggers = Pair(dateTriggers, lastUpdateTriggers)
        downstream.emit(pairTriggers)
                        }
           4 -> {
                        // The original request is forwarded only when the request and its search
                        // text are non-null and the search text is non-empty.
                        val newRequest = value as UniversalSearchGeneralRequest?
        newRequest?.let {search->
          search.search?.takeIf { it.isNotEmpty() }?.let {downstream.emit(value)}
        }
                        }
           5 -> {
                        // A k0_2 rethrows its b, a c_2 emits its b, and the other two cases throw
                        // IllegalStateException, so this branch can end the flow with an
                        // exception.
                        when (val data = value as W2.t0_2<*>) {
            is W2.k0_2 -> throw data.b
            is W2.c_2 -> downstream.emit(data.b)
            is W2.X, is W2.u0_2 -> throw IllegalStateException(
                "This is a bug in DataStore. Please file a bug at: " +
                        "https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        }

                        }
           6 -> {
        val valList = (value as List<BodyMesureModel>)
        logInt(valList.size,"size list: ","WidgetTracker")

        // entries keyed by their registration day
         valList.map { it.toZalreTec().toZalreTecImmutable() }
            .associateBy {
                 // The !! throws NullPointerException for a model with no registration date. Keys
                 // use dd-MM-yyyy in the locale of the current app language, and associateBy keeps
                 // the last model per key, so two entries on the same day leave only the later one
                 // in list order.
                 it.fetchRealRegistrationDate()!!.toLocalDateSystem().format(
                     DateTimeFormatter.ofPattern("dd-MM-yyyy", CountryCodes.localeOf(AppConfig.currentLanguage)))
            }.let { downstream.emit(it) }
                        }
           7 -> {
        val list = value as List<DailyRecordProgressTrackerData>
        val size = list.size
        logInt(size, "flow dailyrecord usecase ","ProgressTracker2")

        // Each record is converted in list order; an empty list still emits an empty list.
        list.map{it.toDailyRecordProgressTrackerImmutable()}.let{
            downstream.emit(
                  it
            )
        }

                        }
           8 -> {
        val valListΔ = (value as List<WeightModel>)
        logInt(valListΔ.size,"size list: ","WidgetTracker")
        // entries keyed by their registration day
        valListΔ.map { it.toWeight().toWeightImmutable() }
            .associateBy {
                    // Same day keys as branch 6 but without !!, so duplicate days again keep only
                    // the last weight in list order.
                    it.fetchRealRegistrationDate().toLocalDateSystem().format(
                        DateTimeFormatter.ofPattern("dd-MM-yyyy", CountryCodes.localeOf(AppConfig.currentLanguage)))
            }.let { downstream.emit(it) }
                        }
           9 -> {
                       // Fast models are converted one by one, keeping their order.
                       downstream.emit((value as List<FastModel>).map { it.toFast() })
                        }
           10 -> {
        // A null relation emits null instead of being dropped.
        downstream.emit((value as PlanSyncRelations?)?.let { it.toPlanSync() })
                        }
           11 -> {
                        // Only back stack entries whose destination navigator is named
                        // "composable" are kept, in their original order.
                        downstream.emit((value as List<NavBackStackEntry>).filter { it.destination.navigatorName == "composable" })
                        }
           12 -> {
                        val method = (value as PriveRiaMethod)
        // Only these two methods pass; every other method is dropped.
        if ( method == PriveRiaMethod.FAMILY_PLAN_JOIN_MEMBER ||
            method == PriveRiaMethod.FAMILY_PLAN_GENERIC_ERROR)
            {downstream.emit(method)}



                        }
           13 -> {
                        // The original value is forwarded only when it is a j_2 or k_2 whose a is
                        // an m5.c_2; every other combination is dropped.
                        val responseState = (value as n5.l)
                        when(responseState){
        is n5.j_2 -> {
            when( responseState.a ){
                is m5.c_2 ->{
                    downstream.emit(value)
                }
            }
        }
        is n5.k_2 -> {
            when( responseState.a ) {
                is m5.c_2 -> {
                    downstream.emit(value)
                }

            }
        }
    }
                        }
           // Null is dropped; any other value is forwarded as is.
           14 -> {
                        (value as n5.l?)?.let { downstream.emit(it) }
                        }
           15 -> {
                        val isConnected = (value as Boolean)
        // As in branch 1, only false is forwarded.
        if (!isConnected) downstream.emit(isConnected)
                        }
           16 -> {
        // Sizes where either side is under 0.5 emit nothing, since roundToInt would give 0. For
        // example, 10.6 x 3.2 becomes 11 and 3, while 0.4 x 10 is dropped. An infinite side maps
        // to coil.size.Dimension.Undefined rather than being rounded.
        val size = (value as Size)?.let { if (it == Size.Unspecified)
            // Size.Unspecified becomes coil's ORIGINAL size and is emitted.
            coil.size.Size.ORIGINAL
        else if (!(it.width >= 0.5 && it.height >= 0.5))
            null
        else coil.size.Size(
            if (it.width.isInfinite() || it.width.isNaN()) coil.size.Dimension.Undefined else
                coil.size.Dimension.Pixels(it.width.roundToInt()),
            if (it.height.isInfinite() || it.height.isNaN()) coil.size.Dimension.Undefined else
                coil.size.Dimension.Pixels(it.height.roundToInt()))
         }
        // A null size from the under-0.5 case is not emitted.
        size?.let { downstream.emit(it) }


                        }
           17 -> {
        val shapeModel = (value as Constraints)?.let {
            // Constraints with a zero maximum in either direction emit nothing. An unbounded
            // direction maps to coil.size.Dimension.Undefined instead of its Infinity maximum.
            val rect = it.maxWidth == 0 || it.maxHeight == 0
            // Example: a bounded maxWidth of 300 with an unbounded height gives Size(Pixels(300),
            // Undefined), while a maxWidth of 0 emits nothing.
            if (rect)
                null
            else coil.size.Size(if (it.hasBoundedWidth)
                coil.size.Dimension.Pixels(it.maxWidth) else
                coil.size.Dimension.Undefined,
                if (it.hasBoundedHeight)
                    coil.size.Dimension.Pixels(
                        it.maxHeight
                    ) else coil.size.Dimension.Undefined)
        }
        shapeModel?.let { downstream.emit(it) }
                        }
           18 -> {
                        // Only true is forwarded.
                        if((value as Boolean)) downstream.emit(value)
                        }
           // A null record is dropped.
           19 -> {
          (value as DailyRecord?)?.let {
              downstream.emit(value)
          }
        }
           20 -> {
              val dayInfo = (value as PlanData?)
              // A null PlanData or a null list emits an empty list rather than nothing.
              val dailyrecordsNotEmpty = dayInfo?.dailyrecordsNotEmpty ?: emptyList()
              // Each record's registration date is cut to the start of its day, keeping order and
              // duplicates, so two records on one day give two equal entries.
              downstream.emit(dailyrecordsNotEmpty.map { it.realRegistrationDate.startOfDay() })


                        }
           // ensureActive throws CancellationException if the collecting coroutine was cancelled,
           // so a cancelled collection stops before the value is forwarded.
           21 ->{currentCoroutineContext().ensureActive()
                        downstream.emit(value)
                        }
           else -> {
                        // The fallback drops null and forwards any other value unchanged.
                        value?.let {
                            downstream.emit(it)
            }
                        }

       }
    }
}
