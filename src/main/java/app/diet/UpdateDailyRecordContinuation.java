/*
 * A ContinuationImpl that stores the resumed value in result, sets the sign bit of label and calls
 * updateDailyRecord on owner2 with null and itself. owner, record and constants are writable
 * slots, so a DailyRecord and an OnboardingConstants value can stay with this object across
 * resumptions.
 */
package app.diet;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.locale.OnboardingConstants;

// Suspension state for AlertActionListener.updateDailyRecord.
public final class UpdateDailyRecordContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final AlertActionListener owner2;
   public AlertActionListener owner;
   public DailyRecord record;
   public OnboardingConstants constants;

   public UpdateDailyRecordContinuation(AlertActionListener target, ContinuationImpl completion) {
      super(completion);
      this.owner2 = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner2.updateDailyRecord(null, this);
   }
}
