/*
 * Stores the arguments for AppUtilsKt.progressCard: a modifier, a widget, a view model, a size, a
 * rounded corner shape and an enabled flag. invoke makes the call with the given Composer and
 * T0.t_2.K(513). The variant field chooses a branch, but case 0 and the default pass the same
 * fields in the same order with the same fixed input. Any variant value therefore gives the same
 * call. The Integer argument is cast and does not affect the call.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose;

import androidx.compose.runtime.Composer;
import app.chat.ui.AppUtilsKt;
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.progress.ProgressTrackerViewModel;

public final class ProgressTrackerContent implements Function2 {
    public final int variant;
    public final androidx.compose.ui.Modifier modifier;
    public final ProgressTrackerWidgetUi widget;
    public final ProgressTrackerViewModel viewModel;
    public final float size;
    /**
     * Forwarded unchanged as the fifth argument of progressCard.
     */
    public final androidx.compose.foundation.shape.RoundedCornerShape shape;
    public final boolean enabled;

    /**
     * The parameters map to fields by position. The variant comes from the last parameter, i2.
     */
    public ProgressTrackerContent(androidx.compose.ui.Modifier modifier, ProgressTrackerWidgetUi progressTrackerWidgetUi, ProgressTrackerViewModel progressTrackerViewModel, float f, androidx.compose.foundation.shape.RoundedCornerShape shape, boolean z, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier;
        this.widget = progressTrackerWidgetUi;
        this.viewModel = progressTrackerViewModel;
        this.size = f;
        this.shape = shape;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                androidx.compose.ui.Modifier modifier = this.modifier;
                // The fixed 513 does not depend on the caller's Integer, so every invocation
                // passes the same value.
                int iUpdateChangedFlags = T0.t_2.K(513);
                androidx.compose.foundation.shape.RoundedCornerShape shape = this.shape;
                boolean z = this.enabled;
                AppUtilsKt.progressCard(modifier, this.widget, this.viewModel, this.size, shape, z, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            // Handles every variant except 0 and repeats case 0's call exactly.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                androidx.compose.ui.Modifier modifier2 = this.modifier;
                ProgressTrackerWidgetUi progressTrackerWidgetUi = this.widget;
                ProgressTrackerViewModel progressTrackerViewModel = this.viewModel;
                float f = this.size;
                int iUpdateChangedFlags2 = T0.t_2.K(513);
                androidx.compose.foundation.shape.RoundedCornerShape shape2 = this.shape;
                boolean z2 = this.enabled;
                AppUtilsKt.progressCard(modifier2, progressTrackerWidgetUi, progressTrackerViewModel, f, shape2, z2, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
