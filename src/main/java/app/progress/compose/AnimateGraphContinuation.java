/*
 * Coroutine body that starts the graph animation as two sibling jobs in the scope it was created
 * with. ProgressXAnimator drives the anchor animatable and ProgressYAnimator the y animatable;
 * both share the offset animatable, the size and the from and to states. create copies the
 * captured values into a fresh instance and stores the scope, and invoke runs create and then
 * invokeSuspend. invokeSuspend returns Unit right after launching, without waiting for either job.
 */
package app.progress.compose;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import coroutine3.SuspendLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.animation.core.Animatable;

import kotlin.ResultKt;

public final class AnimateGraphContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object scope;

  public final Animatable anchorAnimatable;

  public final long size;

  public final Animatable offsetAnimatable;

  public final MutableState fromState;

  public final MutableState toState;

  public final Animatable yAnimatable;

  public AnimateGraphContinuation(long size, MutableState fromState, MutableState toState, Continuation continuation, Animatable anchorAnimatable, Animatable offsetAnimatable, Animatable yAnimatable) {
    super(2, continuation);
    this.anchorAnimatable = anchorAnimatable;
    this.size = size;
    this.offsetAnimatable = offsetAnimatable;
    this.fromState = fromState;
    this.toState = toState;
    this.yAnimatable = yAnimatable;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    AnimateGraphContinuation copy = new AnimateGraphContinuation(this.size, this.fromState, this.toState, continuation, this.anchorAnimatable, this.offsetAnimatable, this.yAnimatable);
    // The scope passed to create is kept here because invokeSuspend launches into it; an instance
    // not made through create has no scope to launch into.
    copy.scope = value;
    return copy;
  }

  @Override
  public final Object invoke(Object value, Object continuation) {
    return ((AnimateGraphContinuation)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A resumed failure is rethrown here before anything is launched.
    ResultKt.throwOnFailure(result);
    CoroutineScope launchScope = (CoroutineScope)this.scope;
    // Each animator gets a null continuation, making it a fresh coroutine body rather than a
    // resumption of this one; both go into the same scope and run side by side.
    CoroutineLauncher.launch(launchScope, null, new ProgressXAnimator(this.anchorAnimatable, this.size, this.offsetAnimatable, this.fromState, this.toState, (Continuation)null), 3);
    CoroutineLauncher.launch(launchScope, null, new ProgressYAnimator(this.yAnimatable, this.size, this.offsetAnimatable, this.fromState, this.toState, (Continuation)null), 3);
    return Unit.INSTANCE;
  }

}
