/*
 * Supplies view-model plumbing for an exercise-level activity as a no-argument function. The mode
 * fixed at construction picks what each call returns: the activity's view model store or its
 * default creation extras.
 */
package app.exerciselevel;

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.activityLevel.ExerciseLevelActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityStoreProvider implements Function0 {
    public final int mode;
    public final ExerciseLevelActivity $this_viewModels;

   public ActivityStoreProvider(final ExerciseLevelActivity $activity, int mode) {
      this.mode = mode;
      this.$this_viewModels = $activity;
   }

   @Override
   public final Object invoke() {
      // Modes 0 and 2 give the view model store, every other mode the creation extras.
      switch (this.mode) {
         case 0:
            // Each call reads the activity again, so the result is whatever the activity holds at
            // that moment.
            return this.$this_viewModels.getViewModelStore();
         case 1:
            return this.$this_viewModels.getDefaultViewModelCreationExtras();
         case 2:
            return this.$this_viewModels.getViewModelStore();
         default:
            return this.$this_viewModels.getDefaultViewModelCreationExtras();
      }
   }
}
