/*
 * A ContinuationImpl that, on resumption, saves the incoming value in result and sets the top bit
 * of label. It then re-calls fetchUser on owner2 with a null first argument and itself; owner and
 * user are writable slots kept across that call.
 */
package app.diet;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for AlertActionListener.fetchUser.
public final class FetchUserContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final AlertActionListener owner2;
   public AlertActionListener owner;
   public User user;

   public FetchUserContinuation(AlertActionListener target, ContinuationImpl completion) {
      super(completion);
      this.owner2 = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner2.fetchUser(null, this);
   }
}
