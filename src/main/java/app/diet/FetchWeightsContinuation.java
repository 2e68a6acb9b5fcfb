/*
 * A ContinuationImpl whose invokeSuspend saves the resumed value in result, sets the sign bit of
 * label and calls fetchWeights on owner2 with two nulls and itself. owner, date and value are
 * writable slots that live as long as this object.
 */
package app.diet;

import java.io.Serializable;
import java.util.Date;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for PlanComposeContentWithArgs.fetchWeights.
public final class FetchWeightsContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final PlanComposeContentWithArgs owner2;
   public PlanComposeContentWithArgs owner;
   public Date date;
   public Serializable value;

   public FetchWeightsContinuation(PlanComposeContentWithArgs target, ContinuationImpl completion) {
      super(completion);
      this.owner2 = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner2.fetchWeights(null, null, this);
   }
}
