/*
 * Disposal callback whose behaviour depends on which constructor built it. The set-based form
 * releases a key from one set and, once the key is in neither set, passes it to each listener in a
 * list held in state. The scope-based form acts only while a boolean state is true: it may launch
 * a PrefetchStateEffectLambda, invokes a Function0, then clears the flag.
 */
package app.lazylist;

import app.listeners.ListenerHandler;
import app.listeners.ListenerKey;
import app.snapshot.StateSnapshot;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

public final class LazyListDisposableHandle implements DisposableEffectResult {
   /**
    * 0 for the scope-based constructor and 1 for the set-based one. The other fields change
    * meaning with it: target is the Function0 or the first key set, source is the snapshot state
    * or the ListenerKey, and other is the scope or the second key set.
    */
   public final int kind;
   public final Object other;
   public final Object source;
   public final MutableState state;
   public final Object target;

   public LazyListDisposableHandle(Function0 var1, MutableState var2, MutableState var3, CoroutineScope var4) {
      this.kind = 0;
      this.target = var1;
      this.state = var2;
      this.source = var3;
      this.other = var4;
   }

   public LazyListDisposableHandle(Set var1, ListenerKey var2, Set var3, MutableState var4) {
      this.kind = 1;
      this.target = var1;
      this.source = var2;
      this.other = var3;
      this.state = var4;
   }

   @Override
   public final void dispose() {
      int var1 = this.kind;
      if (var1 != 0) {
         ListenerKey var5 = (ListenerKey)this.source;
         if (((Set)this.target).remove(var5.key)) {
            var1 = 1;
         } else {
            var1 = 0;
         }

         // Listeners fire only when this call actually removed the key and the second set lacks
         // it; a key already absent from the first set notifies no one.
         if (!((Set)this.other).contains(var5.key) && var1 != 0) {
            List var2 = (List)this.state.getValue();
            if (var2 instanceof RandomAccess) {
               // Listeners are notified from last to first.
               var1 = var2.size() - 1;

               while(var1 >= 0) {
                  ((ListenerHandler)var2.get(var1)).action.invoke(var5.key);
                  var1 -= 1;
               }
            } else {
               Iterator var6 = Qj.o_2.e1((Iterable)var2).iterator();

               while(var6.hasNext()) {
                  ((ListenerHandler)var6.next()).action.invoke(var5.key);
               }
            }
         }
      } else if ((Boolean)this.state.getValue()) {
         // A null snapshot skips the launch but still lets the callback run and the flag reset.
         StateSnapshot var7 = (StateSnapshot)((MutableState)this.source).getValue();
         if (var7 != null) {
            PrefetchStateEffectLambda var6 = new PrefetchStateEffectLambda(var7, (Continuation)null);
            wl.D_2.B((CoroutineScope)this.other, null, var6, 3);
         }

         // The flag is read again here rather than reusing the first check, so the callback runs
         // only if state is still true after the launch step.
         if ((Boolean)this.state.getValue()) {
            ((Function0)this.target).invoke();
         }

         this.state.setValue(false);
      }

   }
}
