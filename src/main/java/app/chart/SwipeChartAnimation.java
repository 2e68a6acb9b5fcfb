/*
 * A Kotlin suspend lambda that captures a scope, three Animatable holders and two LocalDate
 * targets. Each run logs a debug line and then makes three wl.D_2.B calls on the captured scope,
 * one per Animatable. create copies the captured values onto a new completion, and invoke runs
 * that copy's invokeSuspend once. Nothing here returns the suspended marker, so the caller always
 * gets Unit.
 */
package app.chart;

import android.util.Log;

import java.time.LocalDate;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Starts the three chart animations in parallel within the given scope.
public final class SwipeChartAnimation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final androidx.compose.animation.core.Animatable midState;
   public final androidx.compose.animation.core.Animatable startState;
   public final LocalDate endDate;
   public final CoroutineScope scope;
   public final androidx.compose.animation.core.Animatable endState;
   public final LocalDate startDate;

   public SwipeChartAnimation(CoroutineScope scope, androidx.compose.animation.core.Animatable startState, LocalDate startDate, androidx.compose.animation.core.Animatable endState, LocalDate endDate, androidx.compose.animation.core.Animatable midState, Continuation completion) {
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
      return new SwipeChartAnimation(this.scope, this.startState, this.startDate, this.endState, this.endDate, this.midState, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      SwipeChartAnimation coroutine = (SwipeChartAnimation) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed Result is rethrown here, so no log line or animation follows it.
      ResultKt.throwOnFailure(result);
      // Logged under the SwipeLogicChart tag on each run, before any animation lambda is built.
      Log.d("SwipeLogicChart", "start animation dates");
      // startState is paired with startDate and endState with endDate; midState has no date
      // target.
      wl.D_2.B(this.scope, null, new AnimateToSelectedDate(this.startState, this.startDate, null), 3);
      wl.D_2.B(this.scope, null, new AnimateToVisibleDate(this.endState, this.endDate, null), 3);
      wl.D_2.B(this.scope, null, new AnimateFromZero(this.midState, null), 3);
      return Unit.INSTANCE;
   }
}
