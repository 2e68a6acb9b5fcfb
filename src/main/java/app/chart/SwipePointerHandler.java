/*
 * A Compose pointer input handler that holds the swipe configuration and shared drag state. On
 * each invocation it either returns at once or builds four fresh gesture callbacks and suspends in
 * detectDragGestures. The callbacks get overlapping subsets of the MutableState,
 * MutableFloatState, Animatable and CoroutineScope captured here, so they act on the same shared
 * objects. Only dragHandler receives the threshold, both callbacks, the SelectedPointState and the
 * two flags.
 */
package app.chart;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.animation2.LambdaSwitch;

import app.ui.compose.ComposableLambdaDispatcher;
import app.ui.compose.ComposeCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableFloatState;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;

// Installs the drag gesture detector on the chart when a swipe callback is present.
public final class SwipePointerHandler implements PointerInputEventHandler {
   public final SelectedPointState selectedPointState;
   public final boolean selectionEnabled;
   public final Function1 onSwipe;
   public final androidx.compose.animation.core.Animatable animatable;
   public final androidx.compose.runtime.MutableState pointerState;
   public final CoroutineScope scope;
   public final float threshold;
   public final boolean enabled;
   public final Function2 onSelect;
   public final androidx.compose.runtime.MutableState dragState;
   public final androidx.compose.runtime.MutableFloatState offsetState;

   public SwipePointerHandler(float threshold, SelectedPointState selectedPointState, androidx.compose.runtime.MutableState dragState, androidx.compose.runtime.MutableState pointerState, androidx.compose.runtime.MutableFloatState offsetState, Function1 onSwipe, Function2 onSelect, androidx.compose.animation.core.Animatable animatable, CoroutineScope scope, boolean enabled, boolean selectionEnabled) {
      this.onSwipe = onSwipe;
      this.animatable = animatable;
      this.dragState = dragState;
      this.offsetState = offsetState;
      this.scope = scope;
      this.threshold = threshold;
      this.enabled = enabled;
      this.selectedPointState = selectedPointState;
      this.onSelect = onSelect;
      this.selectionEnabled = selectionEnabled;
      this.pointerState = pointerState;
   }

   @Override
   public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope pointerScope, Continuation completion) {
      Unit unit = Unit.INSTANCE;
      Function1 onSwipe = this.onSwipe;
      // Without a swipe callback no drag detection is installed at all, and the handler finishes
      // immediately with Unit.
      if (onSwipe == null) {
         return unit;
      } else {
         ComposeCallback startHandler = new ComposeCallback(this.animatable, this.dragState, this.offsetState, 24);
         SwipeDragEndHandler dragHandler = new SwipeDragEndHandler(this.threshold, this.selectedPointState, this.pointerState, this.dragState, this.offsetState, onSwipe, this.onSelect, this.animatable, this.scope, this.enabled, this.selectionEnabled);
         LambdaSwitch endHandler = new LambdaSwitch(this.scope, this.dragState, this.animatable, 21);
         ComposableLambdaDispatcher cancelHandler = new ComposableLambdaDispatcher(this.pointerState, this.offsetState, 17);
         // By detectDragGestures' parameter order, startHandler is the drag-start callback,
         // dragHandler the drag-end callback and endHandler the cancel callback. cancelHandler,
         // cast to Function2, is the callback run for each drag movement.
         Object outcome = DragGestureDetectorKt.detectDragGestures(pointerScope, (Function1) startHandler, dragHandler, endHandler, (Function2) cancelHandler, completion);
         // Returning the suspended marker lets the caller suspend while gestures are watched;
         // otherwise Unit is returned.
         if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
         } else {
            return unit;
         }
      }
   }
}
