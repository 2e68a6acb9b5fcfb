/*
 * A Kotlin suspend lambda that captures a coroutine scope, three Animatable holders and two
 * LocalDate targets. On each run it passes every Animatable, paired with its date where it has
 * one, to its own wl.D_2.B call on the captured scope. create clones the captured values onto a
 * new completion, and invoke runs that clone's invokeSuspend once. invokeSuspend itself never
 * returns the suspended marker.
 */
package app.chart;

import java.time.LocalDate;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Starts the three chart animations in parallel within the given scope.
public final class ChartDatesAnimation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final LocalDate endDate;
   public final androidx.compose.animation.core.Animatable startState;
   public final androidx.compose.animation.core.Animatable midState;
   public final androidx.compose.animation.core.Animatable endState;
   public final CoroutineScope scope;
   public final LocalDate startDate;

   public ChartDatesAnimation(CoroutineScope scope, androidx.compose.animation.core.Animatable startState, LocalDate startDate, androidx.compose.animation.core.Animatable endState, LocalDate endDate, androidx.compose.animation.core.Animatable midState, Continuation completion) {
      super(2, completion);
      this.scope = scope;
      this.startState = startState;
      this.startDate = startDate;
      this.endState = endState;
      this.endDate = endDate;
      this.midState = midState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The value argument is dropped; the copy shares the same scope, Animatable and date objects
      // as this instance.
      return new ChartDatesAnimation(this.scope, this.startState, this.startDate, this.endState, this.endDate, this.midState, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ChartDatesAnimation coroutine = (ChartDatesAnimation) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      // Discarding invokeSuspend's return is sound here because it always yields Unit.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows the failure if the coroutine was resumed with a failed Result, before any
      // animation is handed on.
      ResultKt.throwOnFailure(result);
      wl.D_2.B(this.scope, null, new AnimateToEpochDay(this.startState, this.startDate), 3);
      wl.D_2.B(this.scope, null, new AnimateToEpochDayOther(this.endState, this.endDate), 3);
      wl.D_2.B(this.scope, null, new AnimateFloatToZero(this.midState), 3);
      return Unit.INSTANCE;
   }
}
