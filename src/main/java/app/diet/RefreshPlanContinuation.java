/*
 * A ContinuationImpl that saves the resumed value in result, sets the sign bit of label and calls
 * refreshPlan on owner2 with null and itself; owner and the double amount are writable slots.
 */
package app.diet;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for PlanFragmentAction.refreshPlan.
public final class RefreshPlanContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final PlanFragmentAction owner2;
   public PlanFragmentAction owner;
   public double amount;

   public RefreshPlanContinuation(PlanFragmentAction target, ContinuationImpl completion) {
      super(completion);
      this.owner2 = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner2.refreshPlan(null, this);
   }
}
