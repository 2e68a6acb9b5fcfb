/*
 * Pointer-event body that resets a drag selection when a finger lifts. It walks the changes of the
 * given event until the first one that went up. At that change it prints a log line, clears the
 * start, current and end states to null, and sets the dragging and selecting states to false. It
 * then hands an AppDataRepository block, built from the view model, fragment and selectionState,
 * to CoroutineLauncher.launch, and passes the selection list to onRelease. create copies every
 * field into a fresh instance, and invoke runs the body once with Unit.
 */
package app.databasetab;

import java.util.Collection;

import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerEventKt;

public final class TouchReleaseCoroutine extends coroutine3.RestrictedSuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final app.compose.PointerEventData event;

    public final kotlinx.coroutines.CoroutineScope scope;

    public final kotlin.jvm.functions.Function1 onRelease;

    public final androidx.compose.runtime.snapshots.SnapshotStateList selection;

    public final androidx.compose.runtime.MutableState startState;

    public final androidx.compose.runtime.MutableState currentState;

    public final androidx.compose.runtime.MutableState endState;

    public final androidx.compose.runtime.MutableState draggingState;

    public final androidx.compose.runtime.MutableState selectingState;

    public final app.database.DatabaseViewModel databaseViewModel;

    public final app.food.viewmodel.MultipleDaysDialogFragment multipleDaysDialogFragment;

    public final androidx.compose.runtime.MutableState selectionState;

    public TouchReleaseCoroutine(app.compose.PointerEventData event, kotlinx.coroutines.CoroutineScope scope, kotlin.jvm.functions.Function1 onRelease, androidx.compose.runtime.snapshots.SnapshotStateList selection, androidx.compose.runtime.MutableState startState, androidx.compose.runtime.MutableState currentState, androidx.compose.runtime.MutableState endState, androidx.compose.runtime.MutableState draggingState, androidx.compose.runtime.MutableState selectingState, app.database.DatabaseViewModel databaseViewModel, app.food.viewmodel.MultipleDaysDialogFragment multipleDaysDialogFragment, androidx.compose.runtime.MutableState selectionState, kotlin.coroutines.Continuation completion) {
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
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new app.databasetab.TouchReleaseCoroutine(this.event, this.scope, this.onRelease, selection, this.startState, this.currentState, this.endState, this.draggingState, this.selectingState, this.databaseViewModel, this.multipleDaysDialogFragment, this.selectionState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        app.databasetab.TouchReleaseCoroutine lambda = (app.databasetab.TouchReleaseCoroutine) this.create(((androidx.compose.ui.input.pointer.AwaitPointerEventScope) obj), ((kotlin.coroutines.Continuation) obj2));
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Iterable changes = (Iterable) this.event.changes;
        // The loop is skipped only for a Collection known to be empty; other Iterables are walked
        // anyway, and an empty one yields nothing.
        if (!(changes instanceof Collection) || !((Collection) changes).isEmpty()) {
            for (Object change : changes) {
                PointerInputChange touchPoint = (PointerInputChange) change;
                // Only a change that went from pressed to released counts. Moves and presses leave
                // every state as it is.
                if (PointerEventKt.changedToUp(touchPoint)) {
                    System.out.println("El usuario ha dejado de tocar la pantalla2");
                    // The positions become null rather than a default point, so readers of start,
                    // current and end see null after a release.
                    this.startState.setValue(null);
                    this.currentState.setValue(null);
                    this.endState.setValue(null);
                    Boolean falseValue = Boolean.FALSE;
                    this.draggingState.setValue(falseValue);
                    this.selectingState.setValue(falseValue);
                    AppDataRepository appDataRepository = new AppDataRepository(this.databaseViewModel, this.multipleDaysDialogFragment, this.selectionState, null);
                    // The block goes to CoroutineLauncher.launch with null and 3, as elsewhere in
                    // this package. onRelease then receives the selection list object itself, not
                    // a copy.
                    coroutines.CoroutineLauncher.launch(this.scope, null, appDataRepository, 3);
                    this.onRelease.invoke(this.selection);
                    // The loop stops at the first lifted pointer, so when two fingers lift in one
                    // event the reset and callback run only once.
                    break;
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
