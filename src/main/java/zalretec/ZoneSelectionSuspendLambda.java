package zalretec;

import core2.Unit;

import coroutine.Continuation2;
import coroutine2.CoroutineSingletons;
import coroutine3.SuspendLambda;
import coroutines.CoroutineScope;
import functional.Function2;
import util.ResultKt;
import app.state.MutableState;

/**
 * Significado en el contexto:
 * <p>
 * Si la bandera está activa guarda "Waist" en el estado de la zona.
 * <p>
 * Si no, limpia ambos estados.
 */
public final class ZoneSelectionSuspendLambda extends SuspendLambda implements Function2 {
    /**
     * Read once per run. The states are shared with the caller, so the writes below are visible to
     * it.
     */
    public final boolean $isWaist;

    public final MutableState zoneState;

    public final MutableState otherState;

    public ZoneSelectionSuspendLambda(boolean isWaist, MutableState zoneState, MutableState otherState, Continuation2 continuation) {
        super(2, continuation);
        this.$isWaist = isWaist;
        this.zoneState = zoneState;
        this.otherState = otherState;
    }

    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new ZoneSelectionSuspendLambda($isWaist, zoneState, otherState, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((ZoneSelectionSuspendLambda) this.create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons $COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // true writes only zoneState and leaves otherState as it is. false clears both to null.
        if ($isWaist) {
            PlanComposeContentWithArgs chest = PlanComposeContentWithArgs.CHEST;
            // Stores a String, so readers of zoneState must handle a String or null.
            zoneState.setValue("Waist");
        } else {
            zoneState.setValue((Object) null);
            otherState.setValue((Object) null);
        }

        return Unit.INSTANCE;
    }
}
