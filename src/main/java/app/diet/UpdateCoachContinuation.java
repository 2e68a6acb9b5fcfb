/*
 * A ContinuationImpl whose target is a FragmentCoachBinding. Resuming it stores the value in
 * result and sets the sign bit of label, so 1 becomes -2147483647. It then calls updateCoach on
 * owner2 with null and itself; owner and user are writable slots.
 */
package app.diet;

import app.binding.FragmentCoachBinding;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for FragmentCoachBinding.updateCoach.
public final class UpdateCoachContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final FragmentCoachBinding owner2;
   public FragmentCoachBinding owner;
   public User user;

   public UpdateCoachContinuation(FragmentCoachBinding target, ContinuationImpl completion) {
      super(completion);
      this.owner2 = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner2.updateCoach(null, this);
   }
}
