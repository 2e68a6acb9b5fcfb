/*
 * A Function0 that returns either the ViewModel store or the default creation extras of its
 * FasticActivity, chosen by lookupKind each time it is invoked.
 */
package app.fasting;

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticActivity;

public final class FasticActivityViewModelLookup implements kotlin.jvm.functions.Function0 {

   public final FasticActivity activity;
   /**
    * Kinds 0, 2 and 4 yield the ViewModel store; 1, 3 and every other value, such as 5 or -1,
    * yield the default creation extras.
    */
   public final int lookupKind;

   public FasticActivityViewModelLookup(FasticActivity activity, int lookupKind) {
      this.lookupKind = lookupKind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      switch (this.lookupKind) {
         case 0:
            return this.activity.getViewModelStore();
         case 1:
            return this.activity.getDefaultViewModelCreationExtras();
         case 2:
            return this.activity.getViewModelStore();
         case 3:
            return this.activity.getDefaultViewModelCreationExtras();
         case 4:
            return this.activity.getViewModelStore();
         default:
            return this.activity.getDefaultViewModelCreationExtras();
      }
   }
}
