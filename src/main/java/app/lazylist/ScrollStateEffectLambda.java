/*
 * Two-argument suspend lambda holding a StateSnapshot. Each invoke call makes a fresh instance
 * through create with the given continuation and runs its body once; the body returns Unit without
 * suspending.
 */
package app.lazylist;

import app.snapshot.StateSnapshot;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutine3.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class ScrollStateEffectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final StateSnapshot scrollState;

   public ScrollStateEffectLambda(StateSnapshot var1, Continuation var2) {
      super(2, var2);
      this.scrollState = var1;
   }

   @Override
   public final Continuation create(Object var1, Continuation var2) {
      // Copies share the snapshot reference but each gets its own continuation.
      ScrollStateEffectLambda var3 = new ScrollStateEffectLambda(this.scrollState, var2);
      return var3;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      var1 = (CoroutineScope)var1;
      var2 = (Continuation)var2;
      var1 = this.create((Object)var1, (Continuation)var2);
      // invoke ignores the scope beyond the cast and always reports Unit.
      Unit var3 = Unit.INSTANCE;
      ((ScrollStateEffectLambda)var1).invokeSuspend(var3);
      return var3;
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      CoroutineSingletons var2 = CoroutineSingletons.COROUTINE_SUSPENDED;
      G.n_2.Y(var1);
      return Unit.INSTANCE;
   }
}
