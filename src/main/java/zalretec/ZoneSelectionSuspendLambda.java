/*
 * Coroutine body that sets or clears two Compose states according to a captured flag, then returns
 * Unit without suspending.
 */
package zalretec;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutine3.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;

/**
 * Significado en el contexto:
 * <p>
 * Si la bandera está activa guarda "Waist" en el estado de la zona.
 * <p>
 * Si no, limpia ambos estados.
 */
public final class ZoneSelectionSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction and copied by create, so every run of one instance takes the same
     * branch.
     */
    public final boolean $isWaist;

    public final MutableState zoneState;

    public final MutableState otherState;

    public ZoneSelectionSuspendLambda(boolean isWaist, MutableState zoneState, MutableState otherState, Continuation continuation) {
        super(2, continuation);
        this.$isWaist = isWaist;
        this.zoneState = zoneState;
        this.otherState = otherState;
    }

    public final Continuation create(Object value, Continuation continuation) {
        return new ZoneSelectionSuspendLambda($isWaist, zoneState, otherState, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((ZoneSelectionSuspendLambda) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons $COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before either state is touched.
        ResultKt.throwOnFailure($result);
        // The true path writes the plain String "Waist" into zoneState only and leaves otherState
        // as it was; the false path sets both states to null. A value in otherState therefore
        // survives a true run and is cleared only by a false run.
        if ($isWaist) {
            PlanComposeContentWithArgs chest = PlanComposeContentWithArgs.CHEST;
            zoneState.setValue("Waist");
        } else {
            zoneState.setValue((Object) null);
            otherState.setValue((Object) null);
        }

        return Unit.INSTANCE;
    }
}
