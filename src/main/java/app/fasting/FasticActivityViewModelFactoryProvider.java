/*
 * Holds a FasticActivity and, each time invoke is called, returns its current default
 * ViewModelProvider factory, so the lookup waits until a caller needs it.
 */
package app.fasting;

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticActivity;

public final class FasticActivityViewModelFactoryProvider implements kotlin.jvm.functions.Function0 {

   public final FasticActivity activity;

   public FasticActivityViewModelFactoryProvider(FasticActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      return this.activity.getDefaultViewModelProviderFactory();
   }
}
