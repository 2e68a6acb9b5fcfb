/*
 * A ContinuationImpl that stores the resumed value in result, sets the sign bit of label and calls
 * updateMealPercentages on owner2 with null and itself. owner, user, record, iterator and value
 * are writable slots on this same object, so whatever updateMealPercentages writes there is still
 * present when it is re-entered.
 */
package app.diet;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for UpdateMealPercentageUseCase.updateMealPercentages.
public final class UpdateMealPercentagesContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final UpdateMealPercentageUseCase owner2;
   public UpdateMealPercentageUseCase owner;
   public User user;
   public DailyRecord record;
   public Iterator iterator;
   public Object value;

   public UpdateMealPercentagesContinuation(UpdateMealPercentageUseCase target, ContinuationImpl completion) {
      super(completion);
      this.owner2 = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner2.updateMealPercentages(null, this);
   }
}
