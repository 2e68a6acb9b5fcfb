/*
 * A ContinuationImpl that stores the resumed value in result, sets the sign bit of label and calls
 * processRecords on owner2 with itself first and two nulls after it. owner, amount, record,
 * iterator and value are writable slots that outlive each call.
 */
package app.diet;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for DailyRecordUseCase.processRecords.
public final class ProcessRecordsContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final DailyRecordUseCase owner2;
   public DailyRecordUseCase owner;
   public double amount;
   public DailyRecord record;
   public Iterator iterator;
   public Serializable value;

   public ProcessRecordsContinuation(DailyRecordUseCase target, ContinuationImpl completion) {
      super(completion);
      this.owner2 = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner2.processRecords(this, null, null);
   }
}
