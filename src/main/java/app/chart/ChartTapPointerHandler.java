/*
 * A Compose pointer input handler that stores nine chart values, from the tap origin coordinates
 * to the haptic feedback handle. On every invocation it wraps them all in a new ChartTapHandler,
 * which it passes to l0.f2_2.f together with the PointerInputScope and completion.
 */
package app.chart;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import l0.f2_2;

// Installs the tap gesture detector on the chart.
public final class ChartTapPointerHandler implements PointerInputEventHandler {
   public final Function2 callback;
   public final float startX;
   public final float startY;
   public final LineChartData handlers;
   public final androidx.compose.ui.hapticfeedback.HapticFeedback modifier;
   public final LocalDate endDate;
   public final androidx.compose.runtime.MutableState density;
   public final LocalDate startDate;
   public final SelectedPointState state;

   public ChartTapPointerHandler(float startX, float startY, SelectedPointState state, LineChartData handlers, androidx.compose.runtime.MutableState density, Function2 callback, LocalDate startDate, LocalDate endDate, androidx.compose.ui.hapticfeedback.HapticFeedback modifier) {
      this.startX = startX;
      this.startY = startY;
      this.handlers = handlers;
      this.startDate = startDate;
      this.endDate = endDate;
      this.state = state;
      this.callback = callback;
      this.modifier = modifier;
      this.density = density;
   }

   @Override
   public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope pointerScope, Continuation completion) {
      // The handler is rebuilt on each call, so it reads the shared SelectedPointState and
      // MutableState objects rather than any value copied from them.
      Object outcome = f2_2.f(pointerScope, null, null, null, new ChartTapHandler(this.startX, this.startY, this.state, this.handlers, this.density, this.callback, this.startDate, this.endDate, this.modifier), completion, 7);
      // The suspended marker must be returned unchanged so the caller suspends too; any other
      // outcome becomes Unit.
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
   }
}
