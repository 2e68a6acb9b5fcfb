/*
 * Stores a widget and a size. On invoke it passes them to ProgressComposablesKt.PremiumLockedCard
 * with the given Composer and T0.t_2.K(49). The Integer argument must be an Integer for the cast
 * to succeed, and it does not affect the call.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose;

import androidx.compose.runtime.Composer;
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressTitleLambda implements Function2 {
    public final ProgressTrackerWidgetUi widget;
    public final float size;

    public ProgressTitleLambda(ProgressTrackerWidgetUi progressTrackerWidgetUi, float f, int i) {
        this.widget = progressTrackerWidgetUi;
        this.size = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // This is the same fixed input, 49, that ProgressHeaderLambda uses, independent of any
        // caller value.
        int iUpdateChangedFlags = T0.t_2.K(49);
        ProgressComposablesKt.PremiumLockedCard(this.widget, this.size, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
