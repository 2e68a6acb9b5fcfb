/*
 * A Kotlin suspend lambda bound to one SelectedPointState and a two-argument callback. invoke
 * builds a fresh copy through create and runs its invokeSuspend, which reads the selected index
 * value once and returns Unit without suspending.
 */
package app.chart;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Clears the current chart selection, if any, and hands it to the callback.
public final class SwipeSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function2 callback;
   public final SelectedPointState state;

   public SwipeSaveCoroutine(SelectedPointState state, Function2 callback, Continuation completion) {
      super(2, completion);
      this.state = state;
      this.callback = callback;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SwipeSaveCoroutine(this.state, this.callback, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      SwipeSaveCoroutine coroutine = (SwipeSaveCoroutine) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failed Result first.
      ResultKt.throwOnFailure(result);
      // -1 is the no-selection value here, and in that case clearSelection and the callback are
      // both skipped. ChartSaveCoroutine makes the same check through getSelectedIndex on a
      // ChartSelectionState.
      if (this.state.getSelectedIndexValue() != -1) {
         this.state.clearSelection(this.callback);
      }

      return Unit.INSTANCE;
   }
}
