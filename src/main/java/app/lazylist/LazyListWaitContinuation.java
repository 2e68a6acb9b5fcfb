/*
 * Saved-state continuation for LazyListSnapshot.waitFor that keeps only the awaited result, the
 * state bits and a holder; resuming calls waitFor on owner with this object.
 */
package app.lazylist;

import coroutine3.ContinuationImpl;

public final class LazyListWaitContinuation extends ContinuationImpl {
   public Object resultValue;
   public int stateBits;
   public final LazyListSnapshot owner;
   public LazyListSnapshot stateHolder;

   public LazyListWaitContinuation(LazyListSnapshot var1, ContinuationImpl var2) {
      super(var2);
      this.owner = var1;
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      this.resultValue = var1;
      // The sign bit marks this call as a resumption.
      this.stateBits |= Integer.MIN_VALUE;
      return this.owner.waitFor(this);
   }
}
