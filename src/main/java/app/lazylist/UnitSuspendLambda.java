/*
 * One-argument suspend lambda with no captured state whose body returns Unit without suspending.
 * Invoking it with a continuation creates a fresh instance and runs it once.
 */
package app.lazylist;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutine3.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnitSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
   public UnitSuspendLambda(int var1, Continuation var2) {
      super(var1, var2);
   }

   @Override
   public final Continuation create(Continuation var1) {
      // Copies are built with arity 1, whatever value this instance was constructed with, matching
      // Function1.
      return new UnitSuspendLambda(1, var1);
   }

   @Override
   public final Object invoke(Object var1) {
      var1 = this.create((Continuation)var1);
      // The return value of invokeSuspend is dropped and Unit is reported instead.
      Unit var2 = Unit.INSTANCE;
      ((UnitSuspendLambda)var1).invokeSuspend(var2);
      return var2;
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      CoroutineSingletons var2 = CoroutineSingletons.COROUTINE_SUSPENDED;
      G.n_2.Y(var1);
      return Unit.INSTANCE;
   }
}
