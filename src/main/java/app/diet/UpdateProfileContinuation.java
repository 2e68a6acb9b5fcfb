/*
 * A ContinuationImpl that stores the resumed value in result, sets the sign bit of label and calls
 * updateProfile on owner2 with null and itself; owner and user are writable slots kept with it.
 */
package app.diet;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for ProfileUseCase.updateProfile.
public final class UpdateProfileContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final ProfileUseCase owner2;
   public ProfileUseCase owner;
   public User user;

   public UpdateProfileContinuation(ProfileUseCase target, ContinuationImpl completion) {
      super(completion);
      this.owner2 = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner2.updateProfile(null, this);
   }
}
