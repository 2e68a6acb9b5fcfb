/*
 * Composable content for the exercise-level screen, written as a two-argument function over a
 * Composer and an int flags value. Mode 0 packs the fragment's view models, utils and preferences
 * into a ComposeParams and renders ExerciseSettingsContent.ExerciseSettingsSection. Any other mode
 * wraps a new mode-0 instance for the same fragment in the app theme.
 */
package app.exerciselevel;

import app.ui.compose2.ExerciseSettingsContent;

import app.plan.actions.ConfigurationPlanViewModel;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import app.exercises.PlanExerciseViewModel;

import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams;
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.activityLevel.ExerciseLevelFragment;

import app.data.preferences.AppPreferences;

import app.pushnotification.sheet.HomeViewModel;

import app.planner2.PlannerViewModel;

import kotlin.jvm.functions.Function2;

import utils.FitiaUtils;

import app.theme.AppThemeBridge;

public final class ExerciseLevelContent implements Function2 {
    public final int mode;
    public final ExerciseLevelFragment this$0;

   public ExerciseLevelContent(ExerciseLevelFragment fragment, int mode) {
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
            // When the flags masked with 11 equal 2 and the composer is skipping, the body is not
            // rebuilt and skipToGroupEnd keeps the earlier output.
            if ((((Number)p2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl)$composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               ExerciseLevelFragment fragment = this.this$0;
               HomeViewModel menuViewModel = fragment.getMMenuSharedViewModels();
               PlannerViewModel planViewModel = fragment.getMPlanViewmodel();
               ConfigurationPlanViewModel configurationViewModel = (ConfigurationPlanViewModel)fragment.configurationPlanViewModelLazy.getValue();
               // The exercise slot takes the fragment's level view model, whereas the
               // configuration view model is read from its lazy holder.
               PlanExerciseViewModel exerciseViewModel = fragment.getLevelViewModel();
               AppPreferences preferences = fragment.getMSharedPreferences();
               FitiaUtils draletoUtilsRefactor = fragment.getDraletoUtilsRefactor();
               // Slots are positional, and every slot not filled from the fragment is null. The
               // final 8 is the flags argument.
               ExerciseSettingsContent.ExerciseSettingsSection(new ComposeParams(fragment, menuViewModel, planViewModel, null, configurationViewModel, exerciseViewModel, null, draletoUtilsRefactor, null, null, null, preferences, null, null, null, null, null, null, null, null, null, null, null, null), $composer, 8);
            }
            return Unit.INSTANCE;
         }
         default: {
            Composer $composer = (Composer)p1;
            ComposerImpl composerImpl;
            if ((((Number)p2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl)$composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               // The key and the mode-0 instance pass through b1.d_2.e, and its result becomes the
               // theme's content.
               AppThemeBridge.AppTheme(false, b1.d_2.e(-1662836903, new ExerciseLevelContent(this.this$0, 0), $composer), $composer, 48);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
