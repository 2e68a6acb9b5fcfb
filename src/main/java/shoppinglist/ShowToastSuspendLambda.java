/*
 * Coroutine body that shows a short toast with a fixed string resource in the fragment's context.
 * It never suspends, so a single invokeSuspend call finishes it and returns Unit.
 */
package shoppinglist;

import kotlin.Unit;

import android.widget.Toast;

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.ShoppingListFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutine3.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * Significado en el contexto:
 * <p>
 * Corre una coroutine.
 * <p>
 * Muestra un Toast al usuario con un mensaje.
 * <p>
 * Simplemente notifica visualmente dentro del fragment.
 */
public final class ShowToastSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShoppingListFragment fragment;

    public ShowToastSuspendLambda(ShoppingListFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    /**
     * Makes a new instance bound to the same fragment for each run, taking the given continuation.
     */
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowToastSuspendLambda(fragment, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((ShowToastSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons $COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the toast is built.
        ResultKt.throwOnFailure($result);
        // requireContext throws if the fragment is detached, so no toast is shown in that case.
        String message = fragment.requireContext().getString((int) 2132019885);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast toast = Toast.makeText(fragment.requireContext(), message, 0);
        toast.show();
        return Unit.INSTANCE;
    }
}
