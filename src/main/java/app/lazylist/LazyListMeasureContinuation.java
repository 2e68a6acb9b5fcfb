/*
 * Saved-state continuation for the suspending ExposedSettingsState.measure. The data, item and
 * provider fields keep that call's locals between suspensions, and resuming re-enters measure with
 * this object.
 */
package app.lazylist;

import app.provider.LazyListProvider;
import coroutine3.ContinuationImpl;

public final class LazyListMeasureContinuation extends ContinuationImpl {
   public Object data;
   public LazyListItemInfo item;
   public LazyListProvider provider;
   public Object resultValue;
   public int stateBits;
   public final ExposedSettingsState owner;
   public ExposedSettingsState stateHolder;

   public LazyListMeasureContinuation(ExposedSettingsState var1, ContinuationImpl var2) {
      super(var2);
      this.owner = var1;
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      // resultValue carries the outcome of the awaited call so that measure can read it after
      // re-entry.
      this.resultValue = var1;
      // The sign bit marks this call as a resumption.
      this.stateBits |= Integer.MIN_VALUE;
      return ExposedSettingsState.measure(this.owner, null, null, this);
   }
}
