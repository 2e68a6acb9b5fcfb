package app.meal.actions

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.meal.suggestions.MealSuggestionBottomSheet
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import kotlinx.coroutines.awaitCancellation

/**
 * Forwards every constructor argument unchanged to a CalendarSelectionHandler. The fields only
 * hold them so that each invoke can build that handler from the same references.
 */
class PointerGestureHandler(
    calendarState: MealSuggestionBottomSheet,
    days: List<*>,
    selectedDay: kotlin.jvm.internal.A_2,
    params: ComposeParams,
    pressedState: T0.b0_2<*>,
    hoverState: T0.b0_2<*>,
    focusState: T0.b0_2<*>,
    selectedState: T0.b0_2<*>,
    draggedState: T0.b0_2<*>,
    startOffsetState: T0.b0_2<*>,
    endOffsetState: T0.b0_2<*>,
    dragScope: kotlinx.coroutines.CoroutineScope,
    anchorState: T0.b0_2<*>,
    widthState: T0.b0_2<*>,
    heightState: T0.b0_2<*>,
    scrollState: T0.b0_2<*>,
    visibleState: T0.b0_2<*>
) : PointerInputEventHandler {

    /**
     * The constructor parameter calendarState is exposed as calendar. Every other field keeps its
     * parameter name.
     */
    val calendar: MealSuggestionBottomSheet                 = calendarState
    val days: List<*>                                       = days
    val selectedDay: kotlin.jvm.internal.A_2                = selectedDay
    val params: ComposeParams                               = params

    val pressedState: T0.b0_2<*>                            = pressedState
    val hoverState: T0.b0_2<*>                              = hoverState
    val focusState: T0.b0_2<*>                              = focusState
    val selectedState: T0.b0_2<*>                           = selectedState
    val draggedState: T0.b0_2<*>                            = draggedState
    val startOffsetState: T0.b0_2<*>                        = startOffsetState
    val endOffsetState: T0.b0_2<*>                          = endOffsetState

    val dragScope: kotlinx.coroutines.CoroutineScope                                   = dragScope
    val anchorState: T0.b0_2<*>                             = anchorState

    val widthState: T0.b0_2<*>                              = widthState
    val heightState: T0.b0_2<*>                             = heightState
    val scrollState: T0.b0_2<*>                             = scrollState
    val visibleState: T0.b0_2<*>                            = visibleState

    override suspend fun PointerInputScope.invoke() {
        // A new CalendarSelectionHandler is built on every invoke. Anything that must survive
        // between pointer input sessions has to live in the passed state holders, not in the
        // handler.
        awaitPointerEventScope(
            CalendarSelectionHandler(
                calendarState = calendar,
                days          = days,
                selectedDay   = selectedDay,
                params        = params,

                pressedState  = pressedState,
                hoverState    = hoverState,
                focusState    = focusState,
                selectedState = selectedState,
                draggedState  = draggedState,

                startOffsetState = startOffsetState,
                endOffsetState   = endOffsetState,
                dragScope        = dragScope,

                anchorState   = anchorState,

                widthState    = widthState,
                heightState   = heightState,
                scrollState   = scrollState,
                visibleState  = visibleState,

                completion    = null
            )
        )

        // The handler stays suspended until the pointer input is cancelled.
        awaitCancellation()
    }

}
