/*
 * A redraw callback that renders UnitConverter.ProgressWidget with a captured view model, period,
 * three flags and a title. invoke casts its first argument to a Composer, ignores the second, and
 * returns Unit.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose;

import app.progress.ProgressTrackerViewModel;
import app.progressdata.ChartViewMode;
import app.units.UnitConverter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.state.ComposeUtils;

public final class ProgressWidgetLambda implements Function2 {
    public final /* synthetic */ ProgressTrackerViewModel $handler;
    public final /* synthetic */ ChartViewMode $period;
    public final /* synthetic */ boolean $isEnabled;
    public final /* synthetic */ boolean $isSelected;
    public final /* synthetic */ boolean $isHighlighted;
    public final /* synthetic */ String $title;

    /**
     * The three booleans are forwarded in the order received, so swapping them at the call site
     * swaps their meaning in ProgressWidget.
     */
    public ProgressWidgetLambda(ProgressTrackerViewModel progressTrackerViewModel, ChartViewMode chartViewMode, boolean z, boolean z2, boolean z3, String str, int changed) {
        this.$handler = progressTrackerViewModel;
        this.$period = chartViewMode;
        this.$isEnabled = z;
        this.$isSelected = z2;
        this.$isHighlighted = z3;
        this.$title = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags come from the fixed constant 9 on every call, never from a stored caller
        // value.
        int changed = ComposeUtils.updateChangedFlags(9);
        // Same argument order as the constructor, with the Composer and the flags appended.
        UnitConverter.ProgressWidget(this.$handler, this.$period, this.$isEnabled, this.$isSelected, this.$isHighlighted, this.$title, composer, changed);
        return Unit.INSTANCE;
    }
}
