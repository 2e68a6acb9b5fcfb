/*
 * A two-argument function object that redraws UnitConverter.FullScreenChart with a captured view
 * model, UI state, period, item list and a flag. invoke casts its first argument to a Composer,
 * builds change flags from the constant 4105 with updateChangedFlags, passes them after the
 * Composer, and returns Unit; the second argument is not read. Its fields are final, so fresh
 * inputs need a new instance.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose;

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.FullScreenChartUiState;

import app.progress.ProgressTrackerViewModel;
import app.progressdata.ChartViewMode;
import app.units.UnitConverter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.state.ComposeUtils;

import java.util.List;

public final class FullScreenChartLambda implements Function2 {
    /**
     * Selects the switch case; cases 0, 1 and default are the same, so the variant does not affect
     * the output.
     */
    public final int variant;
    public final /* synthetic */ ProgressTrackerViewModel $handler;
    public final /* synthetic */ FullScreenChartUiState $state;
    public final /* synthetic */ ChartViewMode $period;
    /**
     * Handed to FullScreenChart as the same reference; this lambda neither copies nor inspects it.
     */
    public final /* synthetic */ List $items;
    public final /* synthetic */ boolean $hideUnregisteredBeforeToday;

    public FullScreenChartLambda(ProgressTrackerViewModel progressTrackerViewModel, FullScreenChartUiState fullScreenChartUiState, ChartViewMode chartViewMode, List list, boolean z, int changed, int variant) {
        this.variant = variant;
        this.$handler = progressTrackerViewModel;
        this.$state = fullScreenChartUiState;
        this.$period = chartViewMode;
        this.$items = list;
        this.$hideUnregisteredBeforeToday = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    // The cast throws ClassCastException when obj is not a Composer.
                    Composer composer = (Composer) obj;
                    // The flags come from a fixed constant, so every redraw through this lambda
                    // uses the same flags.
                    int changed = ComposeUtils.updateChangedFlags(4105);
                    UnitConverter.FullScreenChart(this.$handler, this.$state, this.$period, this.$items, this.$hideUnregisteredBeforeToday, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int changed = ComposeUtils.updateChangedFlags(4105);
                    UnitConverter.FullScreenChart(this.$handler, this.$state, this.$period, this.$items, this.$hideUnregisteredBeforeToday, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changed = ComposeUtils.updateChangedFlags(4105);
                    UnitConverter.FullScreenChart(this.$handler, this.$state, this.$period, this.$items, this.$hideUnregisteredBeforeToday, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
