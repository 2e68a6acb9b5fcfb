/*
 * Two-argument function called with a Composer and an Integer change mask; each call renders
 * AppHelpers.PremiumUsageBanner for the user and action stored at construction and returns
 * Unit.INSTANCE.
 */
package app.useraction;

import kotlin.Unit;

import app.state.ComposeUtils;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import Q7.AppHelpers;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

public final class UserActionHandler implements Function2<Object, Object, Object> {
   public final int kind;
   public final Function0<Object> action;
   public final User user;

   public UserActionHandler(User user, Function0<Object> action, int i, int kind) {
      this.kind = kind;
      this.user = user;
      this.action = action;
   }

   public final Object invoke(Object composerArg, Object changed) {
      // The first argument must be a Composer and the second an Integer, or the casts throw; the
      // banner's flags come from ComposeUtils.changedFlags(9), not from the second argument.
      Composer composer = (Composer)composerArg;
      ((Integer)changed).intValue();
      // Every kind, including unknown values, takes this one branch. It calls PremiumUsageBanner
      // with the stored user and action, then returns Unit.INSTANCE.
      switch (this.kind) {
         case 0:
         default:
            int flags = ComposeUtils.changedFlags(9);
            User currentUser = this.user;
            Function0<Object> currentAction = this.action;
            AppHelpers.PremiumUsageBanner(currentUser, currentAction, composer, flags);
            return Unit.INSTANCE;
      }
   }
}
