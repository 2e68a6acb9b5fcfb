/*
 * Wraps an exercise-level activity as a no-argument function. Each call returns the activity's
 * default view model provider factory, looked up at call time.
 */
package app.exerciselevel;

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.activityLevel.ExerciseLevelActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelFactory implements Function0 {
    public final ExerciseLevelActivity $this_viewModels;

   public ActivityViewModelFactory(final ExerciseLevelActivity $activity) {
      this.$this_viewModels = $activity;
   }

   @Override
   public final Object invoke() {
      return this.$this_viewModels.getDefaultViewModelProviderFactory();
   }
}
