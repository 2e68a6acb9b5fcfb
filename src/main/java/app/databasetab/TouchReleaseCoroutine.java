package app.databasetab;

import java.util.Collection;

import app.compose.TouchPoint;

/**
 * Restricted suspend block run over pointer input. On the first released pointer it clears the
 * drag selection, launches the repository job and reports the selection.
 */
public final class TouchReleaseCoroutine extends coroutine3.RestrictedSuspendLambda implements functional.Function2 {
    public final app.compose.PointerEventData event;

    public final coroutines.CoroutineScope scope;

    public final functional.Function1 onRelease;

    public final app.dispatch2.SelectionValue selection;

    public final app.state.MutableState startState;

    public final app.state.MutableState currentState;

    public final app.state.MutableState endState;

    public final app.state.MutableState draggingState;

    public final app.state.MutableState selectingState;

    public final app.database.DatabaseViewModel databaseViewModel;

    public final app.food.viewmodel.MultipleDaysDialogFragment multipleDaysDialogFragment;

    public final app.state.MutableState selectionState;

    public TouchReleaseCoroutine(app.compose.PointerEventData event, coroutines.CoroutineScope scope, functional.Function1 onRelease, app.dispatch2.SelectionValue selection, app.state.MutableState startState, app.state.MutableState currentState, app.state.MutableState endState, app.state.MutableState draggingState, app.state.MutableState selectingState, app.database.DatabaseViewModel databaseViewModel, app.food.viewmodel.MultipleDaysDialogFragment multipleDaysDialogFragment, app.state.MutableState selectionState, coroutine.Continuation2 completion) {
        super(2, completion);
        this.event = event;
        this.scope = scope;
        this.onRelease = onRelease;
        this.selection = selection;
        this.startState = startState;
        this.currentState = currentState;
        this.endState = endState;
        this.draggingState = draggingState;
        this.selectingState = selectingState;
        this.databaseViewModel = databaseViewModel;
        this.multipleDaysDialogFragment = multipleDaysDialogFragment;
        this.selectionState = selectionState;
    }

    @Override
    public final coroutine.Continuation2 create(Object obj, coroutine.Continuation2 completion) {
        return new app.databasetab.TouchReleaseCoroutine(this.event, this.scope, this.onRelease, selection, this.startState, this.currentState, this.endState, this.draggingState, this.selectingState, this.databaseViewModel, this.multipleDaysDialogFragment, this.selectionState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be the pointer scope this block is bound to.
        app.databasetab.TouchReleaseCoroutine lambda = (app.databasetab.TouchReleaseCoroutine) this.create(((app.compose.PointerScope) obj), ((coroutine.Continuation2) obj2));
        core2.Unit unit = core2.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        coroutine2.CoroutineSingletons suspended = coroutine2.CoroutineSingletons.COROUTINE_SUSPENDED;
        results.ResultChecks.throwOnFailure(obj);
        Iterable changes = (Iterable) this.event.changes;
        // An empty collection skips the loop. An iterable that is not a Collection is always
        // walked.
        if (!(changes instanceof Collection) || !((Collection) changes).isEmpty()) {
            // The loop stops at the first released pointer, so a release of several pointers in
            // one event resets state and calls onRelease once.
            for (Object change : changes) {
                TouchPoint touchPoint = (TouchPoint) change;
                if (app.compose.PointerChanges.isReleased(touchPoint)) {
                    System.out.println("El usuario ha dejado de tocar la pantalla2");
                    // Start, current and end are cleared and both flags dropped before anything is
                    // launched, so the launched job and onRelease see no active drag.
                    this.startState.setValue(null);
                    this.currentState.setValue(null);
                    this.endState.setValue(null);
                    Boolean falseValue = Boolean.FALSE;
                    this.draggingState.setValue(falseValue);
                    this.selectingState.setValue(falseValue);
                    AppDataRepository appDataRepository = new AppDataRepository(this.databaseViewModel, this.multipleDaysDialogFragment, this.selectionState, null);
                    // The repository job is launched into the scope and not awaited. onRelease
                    // runs right after the launch and may finish before that job does.
                    coroutines.CoroutineLauncher.launch(this.scope, null, appDataRepository, 3);
                    this.onRelease.invoke(this.selection);
                    break;
                }
            }
        }
        return core2.Unit.INSTANCE;
    }
}
