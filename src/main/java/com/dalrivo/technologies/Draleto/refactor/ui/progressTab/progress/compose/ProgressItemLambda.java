/*
 * Makes one of two composable calls with a stored ProgressTrackerViewModel and a no-argument
 * callback. Variant 0 calls StringResources.ProgressItem with T0.t_2.K(9). Every other variant
 * calls ProgressComposablesKt.ProgressTrackerScreen with T0.t_2.K(57). The incoming Integer is
 * cast and does not affect the call.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.progress.ProgressTrackerViewModel;
import resources.StringResources;

public final class ProgressItemLambda implements Function2 {
    // selects which composable is rendered
    public final int variant;
    public final ProgressTrackerViewModel viewModel;
    public final Function0 callback;

    /**
     * The variant is taken from the last parameter, i2, not from i.
     */
    public ProgressItemLambda(ProgressTrackerViewModel progressTrackerViewModel, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.viewModel = progressTrackerViewModel;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProgressTrackerViewModel progressTrackerViewModel = this.viewModel;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only case 0 returns inside the switch. Every other value, including negatives, leaves
        // the switch and continues below.
        switch (this.variant) {
            case 0:
                int iUpdateChangedFlags = T0.t_2.K(9);
                Function0 function0 = this.callback;
                StringResources.ProgressItem(progressTrackerViewModel, function0, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
        }
        // Reached for any variant except 0. This path uses its own fixed input, 57, instead of
        // case 0's 9.
        int iUpdateChangedFlags2 = T0.t_2.K(57);
        Function0 function02 = this.callback;
        ProgressComposablesKt.ProgressTrackerScreen(progressTrackerViewModel, function02, composer, iUpdateChangedFlags2);
        return Unit.INSTANCE;
    }
}
