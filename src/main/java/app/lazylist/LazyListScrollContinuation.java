/*
 * Saved-state continuation for ExposedSettingsState.scrollBy. The key, item and offset fields keep
 * that call's locals across suspensions, and resuming re-enters scrollBy on owner with this
 * object.
 */
package app.lazylist;

import coroutine3.ContinuationImpl;

public final class LazyListScrollContinuation extends ContinuationImpl {
   public String key;
   public LazyListItemInfo item;
   public long offset;
   public Object resultValue;
   public int stateBits;
   public final ExposedSettingsState owner;
   public ExposedSettingsState stateHolder;

   public LazyListScrollContinuation(ExposedSettingsState var1, ContinuationImpl var2) {
      super(var2);
      this.owner = var1;
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      this.resultValue = var1;
      // The sign bit marks this call as a resumption.
      this.stateBits |= Integer.MIN_VALUE;
      // Passing this continuation lets scrollBy pick up the saved fields instead of starting over.
      return this.owner.scrollBy(0L, this, null);
   }
}
