/*
 * Wraps an exercise-level activity as a no-argument function. Each call returns the activity's
 * default view model provider factory, read from the activity when invoked.
 */
package app.exerciselevel;

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.activityLevel.ExerciseLevelActivity;

import kotlin.jvm.functions.Function0;

public final class ExerciseActivityViewModelFactory implements Function0 {
   public ExerciseActivityViewModelFactory(ExerciseLevelActivity activity) {
      this.$this_viewModels = activity;
   }

   @Override
   public final Object invoke() {
      return this.$this_viewModels.getDefaultViewModelProviderFactory();
   }
   public final ExerciseLevelActivity $this_viewModels;
}
