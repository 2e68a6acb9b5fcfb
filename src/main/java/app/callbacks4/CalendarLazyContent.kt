package app.callbacks4

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.analytics.flags.ExerciseViewModel
import app.progress.items.EntryFooterItem
import app.ui.items.MultiItemContent
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.ProgressEntryItem
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.ProgressHeaderItem
import java.util.Date

/**
 * Función que puebla el contenido de una LazyColumn.
 *
 * Representa dos contenidos distintos según el valor de `choice`:
 * 0 rellena el calendario por semanas; cualquier otro valor rellena la lista de progreso.
 * En la variante de progreso, `colorProvider` guarda el estado de las entradas, `rangeEnd`
 * el estado de snapshot y los campos de modificadores guardan los callbacks.
 *
 * @property choice Bandera que selecciona el contenido (0 = calendario, otro = progreso).
 * @property mealsState Estado con los días agrupados por clave de semana.
 * @property defaultColor Color por defecto.
 * @property colorProvider Proveedor de colores de los días.
 * @property selectedDate Fecha actualmente seleccionada.
 * @property rangeStart Fecha de inicio del rango.
 * @property rangeEnd Fecha final del rango.
 * @property onDayClick Callback cuando se hace clic en un día.
 * @property rangeModifier Modificador del día seleccionado fuera del rango.
 * @property selectedModifier Modificador para día seleccionado.
 * @property defaultModifier Modificador por defecto.
 */
class CalendarLazyContent private constructor(
    private val choice: Int,
    private val mealsState: MutableState<*>,
    private val defaultColor: Color,
    private val colorProvider: Any?,
    private val selectedDate: Date,
    private val rangeStart: Date,
    private val rangeEnd: Any?,
    private val onDayClick: Function1<*, *>,
    private val rangeModifier: Any?,
    private val selectedModifier: Any?,
    private val defaultModifier: Any?
) : (LazyListScope) -> Unit {

    /**
     * The progress variant fixes choice to 1 and stores its arguments in fields named for the
     * calendar. invoke casts them back by position, so this argument order must match the casts in
     * the else branch.
     */
    constructor(
        headerState: MutableState<*>,
        defaultColor: Color,
        entriesState: MutableState<*>,
        selectedDate: Date,
        rangeStart: Date,
        snapshotState: f1.p_2<*>,
        onDaySelected: Function1<*, *>,
        onEntryChange: Function1<*, *>,
        onEntryUpdate: Function1<*, *>,
        onDone: () -> Unit
    ) : this(
        1,
        headerState,
        defaultColor,
        entriesState,
        selectedDate,
        rangeStart,
        snapshotState,
        onDaySelected,
        onEntryChange,
        onEntryUpdate,
        onDone
    )

    /**
     * The calendar variant fixes choice to 0. rangeModifier comes before rangeEnd here, but both
     * are passed into their own slots of the primary constructor.
     */
    constructor(
        mealsState: MutableState<Map<String, Map<String, List<MultipleDaysCalendar>>>>,
        colorProvider: ExerciseViewModel,
        selectedDate: Date,
        rangeStart: Date,
        rangeModifier: Modifier,
        rangeEnd: Date,
        selectedModifier: Modifier,
        defaultModifier: Modifier,
        onDayClick: (MultipleDaysCalendar) -> Unit,
        defaultColor: Color
    ) : this(
        0,
        mealsState,
        defaultColor,
        colorProvider,
        selectedDate,
        rangeStart,
        rangeEnd,
        onDayClick,
        rangeModifier,
        selectedModifier,
        defaultModifier
    )

    /**
     * Crea los ítems de la lista según la variante seleccionada.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        listScope: LazyListScope
    ) {
        // Any choice other than 0 builds the progress list.
        when(choice){
            0->{
                // The leading item is added once, before all week groups.
                listScope.item(content = CalendarListItems.leadingItem)
                (mealsState.value as Map<String, Map<String, List<MultipleDaysCalendar>>>).forEach { (weekKey, weeks) ->
                    listScope.item(content = MultiItemContent(3, colorProvider as ExerciseViewModel, weekKey))
                    // Each group adds two items: a header from MultiItemContent and one item
                    // holding every week row of the group.
                    val weekItem = CalendarWeekItem(
                        weekKey,
                        mealsState as MutableState<Map<String, Map<String, List<MultipleDaysCalendar>>>>,
                        weeks,
                        selectedDate,
                        rangeStart,
                        rangeModifier as Modifier,
                        rangeEnd as Date,
                        selectedModifier as Modifier,
                        defaultModifier as Modifier,
                        onDayClick as (MultipleDaysCalendar) -> Unit,
                        colorProvider,
                        defaultColor
                    )
                    // The item lambda calls the group's CalendarWeekItem with the LazyItemScope it
                    // receives.
                    listScope.item { weekItem(this) }
                }
            }
            else->{
                listScope.item(content = ProgressHeaderItem(mealsState, defaultColor, 0))
                // In the progress variant this field always holds the entries state, set by the
                // progress constructor.
                val entriesState = colorProvider as MutableState<*>
                (entriesState.value as Map<String, Map<*, *>>).entries.forEachIndexed { index, entry ->
                    val weekKey = entry.key
                    val days = entry.value
                    println("index $index")
                    listScope.item(
                        content = ProgressEntryItem(
                            weekKey,
                            defaultColor,
                            entriesState,
                            days,
                            selectedDate,
                            rangeStart,
                            rangeEnd as f1.p_2<*>,
                            onDayClick,
                            rangeModifier as Function1<*, *>,
                            selectedModifier as Function1<*, *>,
                            defaultModifier as () -> Unit
                        )
                    )
                    // Each entry is followed by its footer, so the list reads header, then entry
                    // and footer pairs.
                    listScope.item(content = EntryFooterItem(weekKey, defaultColor, 1))
                }
            }
        }


    }
}
