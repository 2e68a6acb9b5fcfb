/*
 * Implements a FlowCollector whose emit takes a different path for each code in d. The
 * four-argument constructor sets that code directly, the predicate constructor fixes 6, and the
 * context constructor fixes 0. e, f and g hold the objects a branch needs and are cast again on
 * every emit, so they must match the chosen code. Paths include forwarding through a context,
 * writing a boolean into produced state, re-emitting a chosen daily record, pruning entries,
 * starting message paging, distinct-until-changed filtering and drop-while gating.
 */
package Al

import T0.b0_2
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.coach.CoachViewModel
import app.coach.FetchMoreMessages
import app.meals.MealFoods
import coachui.ChatInfo as MessagesUiState
import app.sync.DailyRecordRepository2
import app.sync.RecordSortComparator as RecordOrdering
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.relations.DailyRecordsWithRelations
import androidx.compose.animation.core.Transition
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import wl.N_2
import zl.u0_2
import kotlinx.coroutines.Dispatchers

/**
 * Flow collector whose behaviour is selected by [d].
 */
class K_2 : FlowCollector<Any?> {
    /**
     * Codes 0 to 5 have their own branches; 6 and any other value take the drop-while path.
     */
    @JvmField val d: Int
    @JvmField val e: Any?
    @JvmField val f: Any?
    @JvmField val g: Any?

    constructor(owner: Any?, source: Any?, extra: Any?, kind: Int) {
        d = kind
        e = owner
        f = source
        g = extra
    }

    constructor(flag: kotlin.jvm.internal.Ref.BooleanRef, collector: FlowCollector<Any?>, predicate: suspend (Any?) -> Boolean) {
        // No case matches 6, so this instance always runs the else branch.
        d = 6
        e = flag
        f = collector
        g = predicate
    }

    constructor(collector: FlowCollector<Any?>, context: CoroutineContext) {
        d = 0
        e = context
        // This is computed once from the context when the collector is built, not on every
        // emission.
        f = Cl.a_2.k(context)
        g = J_2(collector)
    }

    override suspend fun emit(value: Any?) {
        when (d) {
            0 -> {
                c_2.c(e as CoroutineContext, value, f, g as J_2)
            }
            1 -> {
                // A false value gives false without calling the predicate. A true value asks the
                // function held in g's state to judge the transition's current and target state.
                val result = if (value as Boolean) {
                    val predicate = (g as b0_2).value as Function2<Any?, Any?, Any?>
                    val state = f as Transition<Boolean>
                    predicate.invoke(state.currentState, state.targetState) as Boolean
                } else {
                    false
                }
                (e as androidx.compose.runtime.ProduceStateScope<Any?>).value = result
            }
            2 -> {
                // value must be a List. It is ordered with RecordOrdering(2), and the single
                // element picked by the Qj.o_2 helpers may be null, in which case record stays
                // null.
                val relations = Qj.o_2.F0(Qj.o_2.l1(RecordOrdering(2), value as List<*>)) as DailyRecordsWithRelations?
                var record = relations?.toDailyRecord()
                val collector = e as FlowCollector<Any?>
                val meals = record?.mealProgress?.meals
                // Completion is skipped when there is no record or it has no meals, but the record
                // is still emitted below.
                if (record != null && meals != null) {
                    val foods = MealFoods.foodsOf(meals)
                    // Only records with a food lacking custom servings are completed first.
                    if (foods.any { (it as Food).servingsCustom.isEmpty() }) {
                        record = DailyRecordRepository2.completeCustomServings(
                            f as DailyRecordRepository2,
                            record,
                            g as Date
                        ) as DailyRecord
                    }
                }
                // Emits exactly once per incoming list, with null when no relation was picked.
                collector.emit(record)
            }
            3 -> {
                // The incoming value is ignored. Both the set and the list lose every entry that
                // differs from the transition's target state.
                val set = e as androidx.compose.runtime.snapshots.SnapshotStateSet<Any?>
                val selected = g as Transition<Boolean>
                for (entry in Qj.o_2.t1(set) as Iterable<*>) {
                    if (entry != selected.targetState) {
                        set.remove(entry)
                    }
                }
                val list = f as f1.p_2<Any?>
                // The loop runs over a copy, so removing from list during the loop does not
                // disturb the iteration.
                for (entry in list.toList() as Iterable<*>) {
                    if (entry != selected.targetState) {
                        list.remove(entry)
                    }
                }
            }
            4 -> {
                // Paging is considered only near the top: an index of 10 goes on to the state
                // checks, while 11 does nothing.
                val index = (value as Number).toInt()
                if (index <= 10) {
                    val state = g as b0_2
                    // The first check uses the state held in g, and the view model's own uiState
                    // is checked again before launching, so a load already running or a missing
                    // cursor still blocks the fetch.
                    if (!(state.value as MessagesUiState).isLoadingMessages && (state.value as MessagesUiState).cursor != null) {
                        Log.d(
                            "LOAD_MESSAGES",
                            "Umbral de paginación alcanzado en el índice $index. Cargando más..."
                        )
                        val viewModel = (e as kotlin.jvm.internal.A_2).d as CoachViewModel
                        val reference = f as androidx.compose.foundation.lazy.LazyListState
                        reference.firstVisibleItemIndex
                        reference.firstVisibleItemScrollOffset
                        val messagesState = viewModel.uiState
                        if (!(messagesState.value).isLoadingMessages
                            && (messagesState.value).cursor != null
                        ) {
                            val scope = viewModel.viewModelScope
                            N_2.a
                            // FetchMoreMessages runs on Dispatchers.IO in the view model's scope,
                            // so it is cancelled together with that scope.
                            wl.D_2.B(scope, Dispatchers.IO, FetchMoreMessages(viewModel, null), 2)
                        } else {
                            Log.d(
                                "LOAD_MESSAGES",
                                "Cancelando fetch: ya está en curso o no hay cursor."
                            )
                        }
                    }
                }
            }
            5 -> {
                // The key selector is distinct.e and the equivalence test is distinct.f.
                val distinct = e as zl.i_2
                val key = distinct.e.invoke(value)
                val previous = f as kotlin.jvm.internal.A_2
                // previous.d holds the last emitted key; the c_2.b sentinel means nothing has been
                // emitted yet, so the first value always passes.
                val previousKey = previous.d
                // Emits only when the key differs from the last emitted one.
                if (previousKey === c_2.b || !(distinct.f.invoke(previousKey, key) as Boolean)) {
                    // The key is stored before the downstream emit, so a suspended emit already
                    // sees the new key.
                    previous.d = key
                    (g as FlowCollector<Any?>).emit(value)
                }
            }
            else -> {
                // Once the flag is set, every later value goes straight downstream without calling
                // the predicate.
                val flag = e as kotlin.jvm.internal.Ref.BooleanRef
                if (flag.element) {
                    (f as FlowCollector<Any?>).emit(value)
                    return
                }
                // Values are dropped while the predicate holds; the first failing one opens the gate.
                if ((g as suspend (Any?) -> Boolean)(value)) {
                    return
                }
                // The value that first fails the predicate is itself emitted, right after the gate
                // opens.
                flag.element = true
                (f as FlowCollector<Any?>).emit(value)
            }
        }
    }
}
