/*
 * Captures the arguments of a composable call in nine slots plus a changed mask, so that invoke
 * can repeat that call with a new composer. Each constructor fixes kind from its parameter types:
 * the LazyListState one gives 0, the date one 1 and the list one 2. invoke casts p1 to the
 * composer, ignores p2, restores each slot's type and passes changed with its lowest bit set
 * through T0.t_2.K.
 */
package app.actions2

import P0.P0_2
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.DatePickerFormatter
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.ProgressScreen
import java.util.Date
import T0.*

// Restart lambda shared by three composables; kind selects which one is recomposed.
@Suppress("UNCHECKED_CAST")
class ProgressScreenLambda : (Any?, Any?) -> Any? {
    // Slot names give storage order only; constructors 0 and 2 fill them out of parameter order,
    // and invoke passes them back in that same order.
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Function1<*, *>?
    val fifth: Function1<*, *>?
    val sixth: Any?
    val seventh: Any?
    val eighth: Any?
    val ninth: Any?
    val changed: Int

    // Kind 1 stores the Function0 onRestarListChanged in the sixth slot and the two optional date
    // callbacks in eighth and ninth.
    constructor(
        selectedDays: f1.p_2?,
        startDate: Date?,
        endDate: Date?,
        onStartDateChanged: Function1<*, *>?,
        onEndDateChanged: Function1<*, *>?,
        onRestarListChanged: Function0<*>?,
        onAddNewDate: Function1<*, *>?,
        onRange: Function1<*, *>?,
        ambiguousResolver: Function1<*, *>?,
        changed: Int
    ) {
        kind = 1
        first = selectedDays
        second = startDate
        third = endDate
        fourth = onStartDateChanged
        fifth = onEndDateChanged
        sixth = onRestarListChanged
        seventh = onAddNewDate
        eighth = onRange
        ninth = ambiguousResolver
        this.changed = changed
    }

    constructor(
        first: List<*>?,
        second: h1.j_2?,
        fourth: Function1<*, *>?,
        third: List<*>?,
        sixth: aa.w_2?,
        fifth: Function1<*, *>?,
        seventh: Function1<*, *>?,
        eighth: Function2<*, *, *>?,
        ninth: app.ui.callbacks4.G_2?,
        changed: Int
    ) {
        kind = 2
        this.first = first
        this.second = second
        this.fourth = fourth
        this.third = third
        this.sixth = sixth
        this.fifth = fifth
        this.seventh = seventh
        this.eighth = eighth
        this.ninth = ninth
        this.changed = changed
    }

    constructor(
        first: androidx.compose.foundation.lazy.LazyListState?,
        second: Long?,
        fourth: Function1<*, *>?,
        fifth: Function1<*, *>?,
        third: Q0.M_2?,
        sixth: ik.j_2?,
        seventh: DatePickerFormatter?,
        eighth: SelectableDates?,
        ninth: DatePickerColors?,
        changed: Int
    ) {
        kind = 0
        this.first = first
        this.second = second
        this.fourth = fourth
        this.fifth = fifth
        this.third = third
        this.sixth = sixth
        this.seventh = seventh
        this.eighth = eighth
        this.ninth = ninth
        this.changed = changed
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as T0.n_2
                // changed or 1 forces the lowest bit on, e.g. 6 becomes 7, before T0.t_2.K is
                // applied to it.
                val flags = T0.t_2.K(changed or 1)
                // Every slot is cast to a nullable type, so kind 0 accepts nulls in any slot and
                // forwards them unchanged.
                P0_2.g(
                    first as androidx.compose.foundation.lazy.LazyListState?,
                    second as Long?,
                    fourth,
                    fifth,
                    third as Q0.M_2?,
                    sixth as ik.j_2?,
                    seventh as DatePickerFormatter?,
                    eighth as SelectableDates?,
                    ninth as DatePickerColors?,
                    composer,
                    flags
                )
                return Unit
            }
            1 -> {
                val composer = p1 as T0.n_2
                // These casts are non-null, so kind 1 needs selectedDays and the four date
                // callbacks; a null makes the cast throw, while the start and end dates and the
                // last two callbacks may be null.
                val selectedDays = first as f1.p_2
                val onStartDateChanged = fourth as (Date) -> Unit
                val onEndDateChanged = fifth as (Date) -> Unit
                val onRestarListChanged = sixth as () -> Unit
                val onAddNewDate = seventh as (Date) -> Unit
                val flags = T0.t_2.K(changed or 1)
                ProgressScreen(
                    selectedDays,
                    second as Date?,
                    third as Date?,
                    onStartDateChanged,
                    onEndDateChanged,
                    onRestarListChanged,
                    onAddNewDate,
                    eighth as ((Date) -> Unit)?,
                    ninth as ((Date) -> Unit)?,
                    composer,
                    flags
                )
                return Unit
            }
            else -> {
                // Any kind other than 0 or 1 ends here; among the constructors only the list one
                // sets such a kind.
                val composer = p1 as T0.n_2
                val flags = T0.t_2.K(changed or 1)
                m5.a_2.a(
                    first as List<*>?,
                    second as h1.j_2?,
                    fourth,
                    third as List<*>?,
                    sixth as aa.w_2?,
                    fifth,
                    seventh as Function1<*, *>?,
                    eighth as Function2<*, *, *>?,
                    ninth as app.ui.callbacks4.G_2?,
                    composer,
                    flags
                )
                return Unit
            }
        }
    }
}
