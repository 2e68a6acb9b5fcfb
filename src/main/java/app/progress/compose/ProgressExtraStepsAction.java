/*
 * Click action with two behaviors, picked by which constructor built it. Kind 0 copies the current
 * PhotoViewUIState with CheckInState.CLOSE, false flags, null fields and a zero time, then passes
 * it to updateZalreTecDialog, or passes null when there is no state. Kind 1 builds a
 * StepsGoalUIState with two true flags and the user's current steps target, then passes it to
 * updateStepsGoal.
 */
package app.progress.compose;

import app.progress.ProgressTrackerViewModel;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.StepsPreferences;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerExtraUiState;
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.StepsGoalUIState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final
 class ProgressExtraStepsAction implements Function0 {
    /**
     * Fixed by the constructor: the (view model, state) parameter order gives 0 and the (state,
     * view model) order gives 1, so swapping the arguments changes the behavior.
     */
    public final int kind;
    public final MutableState state;
    public final ProgressTrackerViewModel onSave;

    @Override
    public final Object invoke() {
        Unit unit;
        switch (this.kind) {
            case 0:
                // Kind 0 requires a non-null state and view model.
                PhotoViewUIState value = (PhotoViewUIState) this.state.getValue();
                this.onSave.updateZalreTecDialog(value != null ? PhotoViewUIState.copy2(
                        value,
                        CheckInState.CLOSE,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        0L,
                        1022) : null);
                unit = Unit.INSTANCE;
                return unit;
            default:
                ProgressTrackerExtraUiState extraState;
                User user;
                Preferences preferences;
                StepsPreferences stepsPreferences;
                State state = this.state;
                // Any null along state, extra state, user or preferences leaves the target null,
                // so StepsGoalUIState receives null for it.
                if (state != null && (extraState = (ProgressTrackerExtraUiState) state.getValue()) != null
                        && (user = extraState.getUser()) != null && (preferences = user.getPreferences()) != null) {
                    stepsPreferences = preferences.getStepsPreferences();
                } else {
                    stepsPreferences = null;
                }
                // Without a view model this kind does nothing and still returns Unit.
                if (this.onSave != null) {
                    this.onSave.updateStepsGoal(new StepsGoalUIState(
                            true,
                            true,
                            stepsPreferences != null ? Long.valueOf(stepsPreferences.getTarget()) : null,
                            null, null));
                }
                return Unit.INSTANCE;
        }
    }

    public ProgressExtraStepsAction(ProgressTrackerViewModel progressTrackerViewModel, MutableState mutableState) {
        this.kind = 0;
        this.onSave = progressTrackerViewModel;
        this.state = mutableState;
    }

    public ProgressExtraStepsAction(MutableState mutableState, ProgressTrackerViewModel progressTrackerViewModel) {
        this.kind = 1;
        this.state = mutableState;
        this.onSave = progressTrackerViewModel;
    }
}
