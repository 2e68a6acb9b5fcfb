/*
 * Two-argument suspend lambda that does nothing. invoke builds a fresh instance through create,
 * ignoring the scope, and runs its body. The body only rethrows a failed result and returns Unit
 * without ever suspending.
 */
package sessions;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class NoOpSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public NoOpSuspendLambda(int arity, Continuation $completion) {
      super(arity, $completion);
   }

   @Override
   public final Continuation create(Object value, Continuation $completion) {
      // Always passes arity 2, whatever arity this instance was built with.
      return new NoOpSuspendLambda(2, $completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((NoOpSuspendLambda)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      return Unit.INSTANCE;
   }
}
