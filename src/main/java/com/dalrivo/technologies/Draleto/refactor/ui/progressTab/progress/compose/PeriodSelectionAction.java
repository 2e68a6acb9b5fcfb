/*
 * A click action for one period option. Choosing CUSTOM opens the custom selector, choosing a
 * different preset reports it through $onPeriodChanged, and choosing the period already active
 * does nothing. Both switch cases run the same logic, so the variant value does not change
 * behaviour, and both return Unit.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose;

import app.progressdata.ChartViewMode;
import zalretec.DispatchingLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PeriodSelectionAction implements Function0 {
    public final int variant;
    public final /* synthetic */ ChartViewMode $selectedPeriod;
    /**
     * Called with no arguments, and only when the option is CUSTOM.
     */
    public final /* synthetic */ InjectableBottomSheetComponent $showCustomSelector;
    /**
     * The period currently active; it is compared by identity with the option, which works for
     * enum constants.
     */
    public final /* synthetic */ ChartViewMode $period;
    public final /* synthetic */ DispatchingLambda $onPeriodChanged;

    public PeriodSelectionAction(ChartViewMode chartViewMode, InjectableBottomSheetComponent injectableBottomSheetComponent, ChartViewMode chartViewMode2, DispatchingLambda dispatchingLambda, int variant) {
        this.variant = variant;
        this.$selectedPeriod = chartViewMode;
        this.$showCustomSelector = injectableBottomSheetComponent;
        this.$period = chartViewMode2;
        this.$onPeriodChanged = dispatchingLambda;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    // CUSTOM is checked first, so it opens the selector even when CUSTOM is
                    // already active; e.g. period CUSTOM with option CUSTOM still calls
                    // $showCustomSelector.
                    if (this.$selectedPeriod == ChartViewMode.CUSTOM) {
                        this.$showCustomSelector.invoke();
                    } else if (this.$period != this.$selectedPeriod) {
                        this.$onPeriodChanged.invoke(this.$selectedPeriod);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    if (this.$selectedPeriod == ChartViewMode.CUSTOM) {
                        this.$showCustomSelector.invoke();
                    } else if (this.$period != this.$selectedPeriod) {
                        this.$onPeriodChanged.invoke(this.$selectedPeriod);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
