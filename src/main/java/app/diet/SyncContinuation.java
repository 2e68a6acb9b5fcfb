/*
 * A ContinuationImpl that stores the resumed value in result, sets the sign bit of label and calls
 * sync on owner2 with only itself; input is a writable slot.
 */
package app.diet;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for SyncUseCase.sync.
public final class SyncContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final SyncUseCase owner2;
   public Object input;

   public SyncContinuation(SyncUseCase target, ContinuationImpl completion) {
      super(completion);
      this.owner2 = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner2.sync(this);
   }
}
