/*
 * Pointer input handler that hands gesture detection to GestureDetector.detect. Each invocation
 * passes a new SwipeDispatchCoroutine that captures the coroutine scope, the three animatables and
 * the start and end states.
 */
package app.progress.compose;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import androidx.compose.ui.input.pointer.PointerInputScope;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import app.progress.compose.GestureDetector;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.animation.core.Animatable;

public final class PointerGestureHandler implements PointerInputEventHandler {
  public final CoroutineScope scope;

  public final Animatable xAnimatable;

  public final Animatable yAnimatable;

  public final Animatable zAnimatable;

  public final MutableState startState;

  public final MutableState endState;

  public PointerGestureHandler(CoroutineScope scope, Animatable xAnimatable, Animatable yAnimatable, Animatable zAnimatable, MutableState startState, MutableState endState) {
    this.scope = scope;
    this.xAnimatable = xAnimatable;
    this.yAnimatable = yAnimatable;
    this.zAnimatable = zAnimatable;
    this.startState = startState;
    this.endState = endState;
  }

  @Override
  public final Object invoke(PointerInputScope pointerScope, Continuation continuation) {
    // Each call gets its own coroutine object, while the animatables and states it captures are
    // shared across calls.
    Object outcome = GestureDetector.detect(pointerScope, new SwipeDispatchCoroutine(this.scope, this.xAnimatable, this.yAnimatable, this.zAnimatable, this.startState, this.endState, (Continuation)null), continuation);
    // The suspended marker must pass through unchanged so the caller knows the handler has
    // suspended; any other result is reported as Unit.
    return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
  }

}
