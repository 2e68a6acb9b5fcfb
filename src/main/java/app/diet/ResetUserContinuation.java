/*
 * A ContinuationImpl with no slots besides label and result; resuming it stores the value, sets
 * the sign bit of label and calls resetUser on owner2 with null and itself.
 */
package app.diet;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for AlertActionListener.resetUser.
public final class ResetUserContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final AlertActionListener owner2;

   public ResetUserContinuation(AlertActionListener target, ContinuationImpl completion) {
      super(completion);
      this.owner2 = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner2.resetUser(null, this);
   }
}
