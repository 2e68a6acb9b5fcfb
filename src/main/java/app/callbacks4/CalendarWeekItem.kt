package app.callbacks4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.analytics.flags.ExerciseViewModel
import app.calendar.actions.CalendarClickAction
import app.calendar.dates.isMarkedDate
import extensions.clickableNoRipple
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar
import java.util.Date

/**
 * Contenido de un ítem de lista que renderiza un grupo de semanas del calendario,
 * con una fila de siete días por semana.
 *
 * @property weekKey Clave del grupo de semanas a renderizar.
 * @property mealsState Estado con los días agrupados por clave y por semana.
 * @property weeks Mapa de semanas con sus días.
 * @property selectedDate Fecha actualmente seleccionada.
 * @property rangeStart Inicio del rango seleccionado.
 * @property rangeModifier Modificador del día seleccionado cuando queda fuera del rango.
 * @property rangeEnd Final del rango seleccionado.
 * @property selectedModifier Modificador a usar en el día seleccionado.
 * @property defaultModifier Modificador por defecto.
 * @property onDayClick Función a ejecutar cuando se hace clic en un día.
 * @property colorProvider Proveedor del color de resalte de los días.
 * @property defaultColor Color del texto de los días fuera del rango.
 */
class CalendarWeekItem(
    private val weekKey: String,
    private val mealsState: MutableState<Map<String, Map<String, List<MultipleDaysCalendar>>>>,
    private val weeks: Map<String, List<MultipleDaysCalendar>>,
    private val selectedDate: Date,
    private val rangeStart: Date,
    private val rangeModifier: Modifier,
    private val rangeEnd: Date,
    private val selectedModifier: Modifier,
    private val defaultModifier: Modifier,
    private val onDayClick: (MultipleDaysCalendar) -> Unit,
    private val colorProvider: ExerciseViewModel,
    private val defaultColor: Color
) {
    /**
     * Renderiza una columna con una fila de días por semana.
     */
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        // Reading mealsState.value during composition makes this item recompose when that state
        // changes. A weekKey absent from the map gives null, which falls back to an empty list.
        val weekData = mealsState.value[weekKey]
        val targets = weekData?.flatMap { it.value } ?: emptyList()

        Column(modifier = Modifier) {
            weeks.forEach { (key, week) ->
                androidx.compose.foundation.layout.Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Positions 1 to 7 are the day columns. Each slot renders either a day or an
                    // empty box, so a row always has seven equally weighted cells. A partial week
                    // keeps its days in their own columns; a week starting at position 4 gets
                    // three empty boxes first.
                    for (day in 1..7) {
                        // If several days share a position, only the first one in the list is
                        // shown.
                        val originalItem =
                            week.firstOrNull { it.position == day }
                        if (originalItem != null && day == originalItem.position) {

                            val isCurrentDate=AppUtils.toStartOfDay(originalItem.date) == AppUtils.toStartOfDay(
                                selectedDate
                            )
                            // El día seleccionado es anterior al inicio del rango
                            val condition1 = isCurrentDate && (AppUtils.toStartOfDay(originalItem.date) < AppUtils.toStartOfDay(
                                rangeStart
                            ))

                            // El día seleccionado es posterior al final del rango
                            val condition2 = AppUtils.toStartOfDay(originalItem.date) == AppUtils.toStartOfDay(
                                selectedDate
                            ) && (AppUtils.toStartOfDay(originalItem.date) > AppUtils.toStartOfDay(
                                rangeEnd
                            ))
                            // The out-of-range check comes first because the selected day would
                            // also match the selectedModifier branch. Only the selected day can
                            // get rangeModifier or selectedModifier; every other day gets
                            // defaultModifier.
                            val selfmodifyer = when {
                                condition1 || condition2 -> rangeModifier
                                AppUtils.toStartOfDay(originalItem.date) == AppUtils.toStartOfDay(selectedDate) -> selectedModifier
                                else -> defaultModifier
                            }

                            // A marked day takes the fixed color below, whatever its place
                            // relative to the range.
                            val isMarked = isMarkedDate(AppUtils.toStartOfDay(originalItem.date))

                            // weight(1f) gives a day the same width as an empty placeholder. The
                            // range bounds go to the click action together with the day.
                            Row(
                                modifier = Modifier
                                    .weight(1f)
                                    .clickableNoRipple(
                                        CalendarClickAction(
                                            originalItem,
                                            rangeStart,
                                            rangeEnd,
                                            onDayClick,
                                            1
                                        )
                                    )
                            ) {
                                // Los días marcados usan un color fijo; el resto depende del rango
                                val dayTextColor = if (isMarked) {
                                    AppUtils.colorFromResource(2131100496)
                                } else when {
                                    condition1 -> colorProvider.highlightColor()
                                    condition2 -> colorProvider.highlightColor()
                                    // Only days strictly before rangeStart or strictly after
                                    // rangeEnd use defaultColor. The bound days themselves count
                                    // as inside and are highlighted. A selected day outside the
                                    // range is still highlighted through the two branches above.
                                    AppUtils.toStartOfDay(originalItem.date) < AppUtils.toStartOfDay(rangeStart) ||
                                        AppUtils.toStartOfDay(originalItem.date) > AppUtils.toStartOfDay(rangeEnd) -> defaultColor
                                    else -> colorProvider.highlightColor()
                                }

                                Column(
                                    modifier = selfmodifyer,
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Text(
                                        text = originalItem.dayString,
                                        modifier = Modifier,
                                        color = dayTextColor,
                                        textAlign = TextAlign.End
                                    )
                                }
                            }
                        } else {
                            // An empty slot has the same weight as a day, so the columns stay
                            // aligned. Its fixed 46 dp height keeps an all-empty week row from
                            // collapsing.
                            Box(
                                modifier = Modifier
                                    .height(46.dp)
                                    .widthIn(min = 46.dp)
                                    .weight(1f)
                            ) {}
                        }
                    }
                }
                // Thin gap after each week row.
                Spacer(modifier = Modifier.height(0.5.dp))
            }
            // Larger gap after the last week of the group, separating it from the next group's
            // header.
            Spacer(modifier = Modifier.height(25.dp))
        }
    }
}
