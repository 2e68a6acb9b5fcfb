/*
 * A navigation action with no fields: it builds its arguments by passing the key
 * show_continue_button and true to ComposeNodeUpdater.createBundle and returns one fixed action
 * id.
 */
package app.fasting;

import android.os.Bundle;

import app.compose.util.ComposeNodeUpdater;

public final class ActionFastingNumberOfMealsToNotification implements androidx.navigation.NavDirections {

   @Override
   public final Bundle getArguments() {
      return ComposeNodeUpdater.createBundle("show_continue_button", true);
   }

   @Override
   public final int getActionId() {
      return 2131361931;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ActionFastingNumberOfMealsToNotification)) {
         return false;
      }
      // Any two instances are equal because the class holds no state and its single argument is
      // constant.
      return true;
   }

   @Override
   public final int hashCode() {
      // Hashes the constant argument, so all instances share one hash code, which matches equals.
      return Boolean.hashCode(true);
   }

   @Override
   public final String toString() {
      return "ActionFastingNumberOfMealsFragmentToFasticNotificationFragment(showContinueButton=true)";
   }
}
