/*
 * Saved-state continuation for LazyListSnapshot.prefetch. The callback, offset, itemsProvider and
 * spec fields keep that call's locals across suspensions, and resuming re-enters prefetch with
 * this object.
 */
package app.lazylist;

import coroutine3.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public final class LazyListPrefetchContinuation extends ContinuationImpl {
   public Function0 callback;
   public float offset;
   /**
    * This is the snapshot on which resumption calls prefetch; it is fixed at construction.
    */
   public final LazyListSnapshot owner;
   public Object resultValue;
   public LazyListItemsProvider itemsProvider;
   public int stateBits;
   public LazyListSnapshot stateHolder;
   public LazyListSpec spec;

   public LazyListPrefetchContinuation(LazyListSnapshot var1, ContinuationImpl var2) {
      super(var2);
      this.owner = var1;
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      this.resultValue = var1;
      // The sign bit marks this call as a resumption.
      this.stateBits |= Integer.MIN_VALUE;
      return LazyListSnapshot.prefetch(this.owner, this);
   }
}
