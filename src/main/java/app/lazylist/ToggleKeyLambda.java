/*
 * Suspend lambda that adds a key to, or removes it from, the owner's toggledKeys collection, as
 * chosen by a flag captured at construction. Invoking it builds a fresh instance through create
 * and runs the body once without suspending.
 */
package app.lazylist;

import kotlin.coroutines.Continuation;
import coroutine3.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class ToggleKeyLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final boolean isAdding;
   public final String key;
   public final ExposedSettingsState owner;

   /**
    * Argument order is flag, owner, key, then continuation; create passes them in the same order.
    */
   public ToggleKeyLambda(boolean var1, ExposedSettingsState var2, String var3, Continuation var4) {
      super(2, var4);
      this.isAdding = var1;
      this.owner = var2;
      this.key = var3;
   }

   @Override
   public final Continuation create(Object var1, Continuation var2) {
      String var3 = this.key;
      var2 = (Continuation)(new ToggleKeyLambda(this.isAdding, this.owner, var3, var2));
      return var2;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      var1 = (CoroutineScope)var1;
      var2 = (Continuation)var2;
      var1 = this.create((Object)var1, (Continuation)var2);
      Unit var3 = Unit.INSTANCE;
      ((ToggleKeyLambda)var1).invokeSuspend(var3);
      return var3;
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      CoroutineSingletons var2 = CoroutineSingletons.COROUTINE_SUSPENDED;
      G.n_2.Y(var1);
      // true adds the key and false removes it. The change lands in the owner's collection, so
      // every holder of that ExposedSettingsState sees it.
      if (this.isAdding) {
         this.owner.toggledKeys.add(this.key);
      } else {
         this.owner.toggledKeys.remove(this.key);
      }

      return Unit.INSTANCE;
   }
}
