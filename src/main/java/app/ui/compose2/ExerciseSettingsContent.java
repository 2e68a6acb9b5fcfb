package app.ui.compose2;

import androidx.compose.runtime.Composer;

import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams;

/**
 * The exercise level screens' sections in their compiled form (params, composer, $changed), as the
 * Java contents (app.exerciselevel) and ComposeActionHandler call them: each hands on to the first
 * commit's composable in CoachBottomSheetComponent.kt.
 */
public final class ExerciseSettingsContent {
    private ExerciseSettingsContent() {
    }

    /** The exercise level screen's section: the activity levels, Health Connect and custom (CoachSettingsSection). */
    public static void ExerciseSettingsSection(ComposeParams params, Composer composer, int changed) {
        CoachBottomSheetComponentKt.CoachSettingsSection(params, composer, changed);
    }

    /** The custom exercise level screen's section (CoachConnectionSection). */
    public static void ExerciseConnectionSection(ComposeParams params, Composer composer, int changed) {
        CoachBottomSheetComponentKt.CoachConnectionSection(params, composer, changed);
    }
}
