package app.databasetab;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.compose.MultiActionLambda;
import app.flow2.GestureDetectors;

/**
 * Pointer input handler for drag selection across days in the multiple-days calendar. It hands
 * every shared state holder to a per-gesture SingleDaySelection.
 */
public final class PointerGestureHandler implements PointerInputEventHandler {
    public final app.food.viewmodel.MultipleDaysDialogFragment multipleDaysDialogFragment;

    public final com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar calendar;

    public final coroutines.CoroutineScope coroutineScope;

    public final app.dispatch2.SelectionValue selection;

    public final functional.Function1 onSelection;

    public final app.state.MutableState selectedDaysState;

    public final app.data.preferences.AppPreferences appPreferences;

    public final app.database.DatabaseViewModel databaseViewModel;

    public final app.state.MutableState startState;

    public final app.state.MutableState currentState;

    public final app.state.MutableState endState;

    public final app.state.MutableState draggingState;

    public final app.state.MutableState selectionState;

    public PointerGestureHandler(app.food.viewmodel.MultipleDaysDialogFragment multipleDaysDialogFragment, com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar calendar, coroutines.CoroutineScope coroutineScope, app.dispatch2.SelectionValue selection, functional.Function1 onSelection, app.state.MutableState selectedDaysState, app.data.preferences.AppPreferences appPreferences, app.database.DatabaseViewModel databaseViewModel, app.state.MutableState startState, app.state.MutableState currentState, app.state.MutableState endState, app.state.MutableState draggingState, app.state.MutableState selectionState) {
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
    public final Object invoke(app.compose.GestureScope scope, coroutine.Continuation2 continuation) {
        // Fields are copied to locals first. The state holders are passed by reference, so changes
        // made during a drag land in the shared MutableState objects.
        MealActionHandler dragStart = MealActionHandler.DRAG_START;
        MealActionHandler dragEnd = MealActionHandler.DRAG_END;
        app.food.viewmodel.MultipleDaysDialogFragment fragment = this.multipleDaysDialogFragment;
        com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar multipleDaysCalendar = this.calendar;
        app.data.preferences.AppPreferences preferences = this.appPreferences;
        app.state.MutableState start = this.startState;
        app.state.MutableState end = this.endState;
        app.state.MutableState dragging = this.draggingState;
        coroutines.CoroutineScope launchScope = this.coroutineScope;
        app.dispatch2.SelectionValue selectionValue = this.selection;
        functional.Function1 callback = this.onSelection;
        app.state.MutableState selectedDays = this.selectedDaysState;
        app.database.DatabaseViewModel viewModel = this.databaseViewModel;
        app.state.MutableState current = this.currentState;
        app.state.MutableState selected = this.selectionState;
        // A new SingleDaySelection is built on every invoke. The argument order must match its
        // constructor: several neighbours share the MutableState type, so swapping start, current,
        // end, dragging or selected still compiles but mixes up the drag state.
        SingleDaySelection singleDaySelection = new SingleDaySelection(fragment, multipleDaysCalendar, launchScope, selectionValue, callback, selectedDays, preferences, viewModel, start, current, end, dragging, selected, null);
        // DRAG_START and DRAG_END handle the start and end of a drag. The selection block receives
        // each drag update.
        Object result = GestureDetectors.detectDragGestures(scope, continuation, dragStart, dragEnd, new MultiActionLambda(fragment, 6), singleDaySelection);
        // The suspended marker passes through unchanged. Any other result becomes Unit.
        return result == coroutine2.CoroutineSingletons.COROUTINE_SUSPENDED ? result : core2.Unit.INSTANCE;
    }
}
