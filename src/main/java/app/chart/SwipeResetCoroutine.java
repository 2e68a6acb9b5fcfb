/*
 * A Kotlin suspend lambda holding one SelectedPointState. invoke makes a fresh copy through create
 * and runs its invokeSuspend, which clears the selection once and returns Unit without suspending.
 */
package app.chart;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Clears the chart selection without a callback.
public final class SwipeResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SelectedPointState state;

   public SwipeResetCoroutine(SelectedPointState state, Continuation completion) {
      super(2, completion);
      this.state = state;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SwipeResetCoroutine(this.state, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      SwipeResetCoroutine coroutine = (SwipeResetCoroutine) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed Result is rethrown before the state is touched.
      ResultKt.throwOnFailure(result);
      // Unlike the save coroutines, there is no -1 check first, so clearSelection is called even
      // when nothing is selected.
      this.state.clearSelection(null);
      return Unit.INSTANCE;
   }
}
