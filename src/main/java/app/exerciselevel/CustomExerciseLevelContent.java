/*
 * Composable content for the custom exercise-level screen, written as a two-argument function
 * taking a Composer and an int flags value. Mode 0 gathers the fragment's view models, utils and
 * preferences into a ComposeParams and renders ExerciseSettingsContent.ExerciseConnectionSection.
 * The themed mode builds a fresh mode-0 instance for the same fragment, so both instances share
 * that fragment's state. Every branch returns Unit.
 */
package app.exerciselevel;

import app.ui.compose2.ExerciseSettingsContent;

import app.plan.actions.ConfigurationPlanViewModel;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import app.exercises.PlanExerciseViewModel;

import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams;
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.activityLevel.CustomExerciseLevelFragment;

import app.data.preferences.AppPreferences;

import app.pushnotification.sheet.HomeViewModel;

import app.planner2.PlannerViewModel;

import kotlin.jvm.functions.Function2;

import utils.FitiaUtils;

import app.theme.AppThemeBridge;

public final class CustomExerciseLevelContent implements Function2 {
    public final int mode;
    public final CustomExerciseLevelFragment this$0;

   public CustomExerciseLevelContent(CustomExerciseLevelFragment fragment, int mode) {
      this.mode = mode;
      this.this$0 = fragment;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Mode 0 draws the screen content; any other mode wraps mode 0 in the app theme.
      switch (this.mode) {
         case 0: {
            Composer $composer = (Composer)p1;
            ComposerImpl composerImpl;
            // The flags are masked with 11. When the result is 2 and the composer reports it is
            // skipping, nothing is re-emitted and skipToGroupEnd reuses the previous output.
            if ((((Number)p2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl)$composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               CustomExerciseLevelFragment fragment = this.this$0;
               HomeViewModel menuViewModel = fragment.getMMenuSharedViewModels();
               PlannerViewModel planViewModel = fragment.getMPlanViewmodel();
               // Both view models are read through getValue on the fragment's lazy holders, so
               // they are only fetched when this content first composes.
               ConfigurationPlanViewModel configurationViewModel = (ConfigurationPlanViewModel)fragment.configurationPlanViewModelLazy.getValue();
               PlanExerciseViewModel exerciseViewModel = (PlanExerciseViewModel)fragment.planExerciseViewModelLazy.getValue();
               // The preferences slot takes the base fragment's preferences.
               AppPreferences preferences = fragment.getMSharedPreferences();
               FitiaUtils draletoUtilsRefactor = fragment.getDraletoUtilsRefactor();
               // ComposeParams is positional. The fragment, menu, planner, configuration and
               // exercise view models, the utils and the preferences fill their slots, and every
               // other slot is null. The trailing 8 is passed as the call's flags argument.
               ExerciseSettingsContent.ExerciseConnectionSection(new ComposeParams(
                   fragment,
                   menuViewModel,
                   planViewModel,
                   null,
                   configurationViewModel,
                   exerciseViewModel,
                   null,
                   draletoUtilsRefactor,
                   null,
                   null,
                   null,
                   preferences,
                   null,
                   null,
                   null,
                   null,
                   null,
                   null,
                   null,
                   null,
                   null,
                   null,
                   null,
                   null), $composer, 8);
            }
            return Unit.INSTANCE;
         }
         default: {
            Composer $composer = (Composer)p1;
            ComposerImpl composerImpl;
            if ((((Number)p2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl)$composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               // The mode-0 instance and the fixed key go through b1.d_2.e. Its result is handed
               // to AppTheme with false as the first argument and 48 as the flags.
               AppThemeBridge.AppTheme(false, b1.d_2.e(212506107, new CustomExerciseLevelContent(this.this$0, 0), $composer), $composer, 48);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
