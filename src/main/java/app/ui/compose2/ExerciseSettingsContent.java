package app.ui.compose2;

import androidx.compose.runtime.Composer;

import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams;

/**
 * The exercise level screens' sections in their compiled form (params, composer, $changed), as the
 * Java contents (app.exerciselevel) and ComposeActionHandler call them: each hands on to its
 * composable in ExerciseSettingsSections.kt.
 */
public final class ExerciseSettingsContent {
    private ExerciseSettingsContent() {
    }

    /** The exercise level screen's section. */
    public static void ExerciseSettingsSection(ComposeParams params, Composer composer, int changed) {
        ExerciseSettingsSectionsKt.ExerciseSettingsScreen(params, composer, changed);
    }

    /** The custom exercise level screen's section. */
    public static void ExerciseConnectionSection(ComposeParams params, Composer composer, int changed) {
        ExerciseSettingsSectionsKt.ExerciseConnectionScreen(params, composer, changed);
    }
}
