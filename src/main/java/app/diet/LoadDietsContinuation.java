/*
 * A ContinuationImpl that records each resumed value in result, sets the sign bit of label and
 * calls loadDiets on owner2 again with null and itself; owner, user and map are writable slots for
 * that call.
 */
package app.diet;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

import java.util.HashMap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for OwnerFragmentState.loadDiets.
public final class LoadDietsContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final OwnerFragmentState owner2;
   public OwnerFragmentState owner;
   public User user;
   public HashMap map;

   public LoadDietsContinuation(OwnerFragmentState target, ContinuationImpl completion) {
      super(completion);
      this.owner2 = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner2.loadDiets(null, this);
   }
}
