/*
 * Pointer input handler that starts drag detection for a multi-day calendar selection. Each invoke
 * packs its captured values into a new SingleDaySelection: the fragment, calendar, scope,
 * selection value, callback, preferences, view model, and the start, current, end, dragging and
 * selection states. It passes that object to GestureDetectors.detectDragGestures with the
 * DRAG_START and DRAG_END handlers and a MultiActionLambda built from the fragment with code 6.
 * The MutableState objects are handed on as the same references, not copies, so the gesture code
 * and the creator of this handler hold one set of state objects.
 */
package app.databasetab;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.compose.MultiActionLambda;
import app.flow2.GestureDetectors;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final app.food.viewmodel.MultipleDaysDialogFragment multipleDaysDialogFragment;

    public final com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar calendar;

    public final kotlinx.coroutines.CoroutineScope coroutineScope;

    public final app.dispatch2.SelectionValue selection;

    public final kotlin.jvm.functions.Function1 onSelection;

    public final androidx.compose.runtime.MutableState selectedDaysState;

    public final app.data.preferences.AppPreferences appPreferences;

    public final app.database.DatabaseViewModel databaseViewModel;

    public final androidx.compose.runtime.MutableState startState;

    public final androidx.compose.runtime.MutableState currentState;

    public final androidx.compose.runtime.MutableState endState;

    public final androidx.compose.runtime.MutableState draggingState;

    public final androidx.compose.runtime.MutableState selectionState;

    public PointerGestureHandler(app.food.viewmodel.MultipleDaysDialogFragment multipleDaysDialogFragment, com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar calendar, kotlinx.coroutines.CoroutineScope coroutineScope, app.dispatch2.SelectionValue selection, kotlin.jvm.functions.Function1 onSelection, androidx.compose.runtime.MutableState selectedDaysState, app.data.preferences.AppPreferences appPreferences, app.database.DatabaseViewModel databaseViewModel, androidx.compose.runtime.MutableState startState, androidx.compose.runtime.MutableState currentState, androidx.compose.runtime.MutableState endState, androidx.compose.runtime.MutableState draggingState, androidx.compose.runtime.MutableState selectionState) {
        this.multipleDaysDialogFragment = multipleDaysDialogFragment;
        this.calendar = calendar;
        this.coroutineScope = coroutineScope;
        this.selection = selection;
        this.onSelection = onSelection;
        this.selectedDaysState = selectedDaysState;
        this.appPreferences = appPreferences;
        this.databaseViewModel = databaseViewModel;
        this.startState = startState;
        this.currentState = currentState;
        this.endState = endState;
        this.draggingState = draggingState;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(app.compose.GestureScope scope, kotlin.coroutines.Continuation continuation) {
        MealActionHandler dragStart = MealActionHandler.DRAG_START;
        MealActionHandler dragEnd = MealActionHandler.DRAG_END;
        app.food.viewmodel.MultipleDaysDialogFragment fragment = this.multipleDaysDialogFragment;
        com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar multipleDaysCalendar = this.calendar;
        app.data.preferences.AppPreferences preferences = this.appPreferences;
        androidx.compose.runtime.MutableState start = this.startState;
        androidx.compose.runtime.MutableState end = this.endState;
        androidx.compose.runtime.MutableState dragging = this.draggingState;
        kotlinx.coroutines.CoroutineScope launchScope = this.coroutineScope;
        app.dispatch2.SelectionValue selectionValue = this.selection;
        kotlin.jvm.functions.Function1 callback = this.onSelection;
        androidx.compose.runtime.MutableState selectedDays = this.selectedDaysState;
        app.database.DatabaseViewModel viewModel = this.databaseViewModel;
        androidx.compose.runtime.MutableState current = this.currentState;
        androidx.compose.runtime.MutableState selected = this.selectionState;
        // Arguments follow the order of this class's constructor parameters, even though the
        // locals above are read in a different order, and a null closes the list. A new
        // SingleDaySelection is built on every invoke.
        SingleDaySelection singleDaySelection = new SingleDaySelection(fragment, multipleDaysCalendar, launchScope, selectionValue, callback, selectedDays, preferences, viewModel, start, current, end, dragging, selected, null);
        Object result = GestureDetectors.detectDragGestures(scope, continuation, dragStart, dragEnd, new MultiActionLambda(fragment, 6), singleDaySelection);
        // A suspended result is passed up so the caller can resume later; any finished result is
        // reported as Unit.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
