/*
 * A ContinuationImpl that, when resumed, stores the incoming value in result, sets the sign bit of
 * label and calls checkFlags on owner2 again with itself; owner is a separate writable slot.
 */
package app.diet;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for FeatureFlags.checkFlags.
public final class CheckFlagsContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final FeatureFlags owner2;
   public FeatureFlags owner;

   public CheckFlagsContinuation(FeatureFlags target, ContinuationImpl completion) {
      super(completion);
      this.owner2 = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner2.checkFlags(this);
   }
}
