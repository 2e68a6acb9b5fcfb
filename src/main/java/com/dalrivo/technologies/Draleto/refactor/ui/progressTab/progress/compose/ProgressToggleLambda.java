/*
 * Makes a ProgressBottomSheet call with a stored view model, a visibility flag and a callback, and
 * the variant chooses which class supplies it. Variants 0 and 1 call
 * CoachUiHelpers.ProgressBottomSheet. Variant 2 and every other value call
 * AppUtilsKt.ProgressBottomSheet. Every path passes the same arguments in the same order and ends
 * with T0.t_2.K(393).
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose;

import androidx.compose.runtime.Composer;
import app.chat.ui.AppUtilsKt;
import app.coach2.CoachUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.progress.ProgressTrackerViewModel;

public final class ProgressToggleLambda implements Function2 {
    // selects which composable is rendered
    public final int variant;
    public final ProgressTrackerViewModel viewModel;
    /**
     * Captured at construction and passed as the second argument. A changed visibility needs a new
     * instance.
     */
    public final boolean visible;
    public final Function0 callback;

    /**
     * The variant is taken from the last parameter, i2. Only 0 and 1 route to CoachUiHelpers.
     */
    public ProgressToggleLambda(ProgressTrackerViewModel progressTrackerViewModel, boolean z, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.viewModel = progressTrackerViewModel;
        this.visible = z;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        ProgressTrackerViewModel progressTrackerViewModel = this.viewModel;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Cases 0 and 1 make identical calls, and case 2 matches the fallthrough path below.
        switch (i) {
            case 0:
                int iUpdateChangedFlags = T0.t_2.K(393);
                boolean z = this.visible;
                Function0 function0 = this.callback;
                CoachUiHelpers.ProgressBottomSheet(progressTrackerViewModel, z, function0, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int iUpdateChangedFlags2 = T0.t_2.K(393);
                boolean z2 = this.visible;
                Function0 function02 = this.callback;
                CoachUiHelpers.ProgressBottomSheet(progressTrackerViewModel, z2, function02, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int iUpdateChangedFlags3 = T0.t_2.K(393);
                boolean z3 = this.visible;
                Function0 function03 = this.callback;
                AppUtilsKt.ProgressBottomSheet(progressTrackerViewModel, z3, function03, composer, iUpdateChangedFlags3);
                return Unit.INSTANCE;
        }
        // Reached for any variant other than 0, 1 or 2, including negative values.
        int iUpdateChangedFlags4 = T0.t_2.K(393);
        boolean z4 = this.visible;
        Function0 function04 = this.callback;
        AppUtilsKt.ProgressBottomSheet(progressTrackerViewModel, z4, function04, composer, iUpdateChangedFlags4);
        return Unit.INSTANCE;
    }
}
