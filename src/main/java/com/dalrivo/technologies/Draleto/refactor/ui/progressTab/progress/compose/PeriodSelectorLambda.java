/*
 * A redraw callback that renders UnitConverter.PeriodSelector with the period, enabled flag,
 * change handler, custom-selector action and focus flag it captured. invoke casts its first
 * argument to a Composer, ignores the second, and returns Unit.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose;

import app.progressdata.ChartViewMode;
import app.units.UnitConverter;
import zalretec.DispatchingLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.state.ComposeUtils;

public final class PeriodSelectorLambda implements Function2 {
    public final /* synthetic */ ChartViewMode $period;
    public final /* synthetic */ boolean $isEnabled;
    public final /* synthetic */ DispatchingLambda $onPeriodChanged;
    public final /* synthetic */ InjectableBottomSheetComponent $showCustomSelector;
    public final /* synthetic */ boolean $shouldFocus;
    /**
     * The caller's change flags, stored so that each redraw can rebuild them.
     */
    public final /* synthetic */ int $$changed;

    public PeriodSelectorLambda(ChartViewMode chartViewMode, boolean z, DispatchingLambda dispatchingLambda, InjectableBottomSheetComponent injectableBottomSheetComponent, boolean z2, int i) {
        this.$period = chartViewMode;
        this.$isEnabled = z;
        this.$onPeriodChanged = dispatchingLambda;
        this.$showCustomSelector = injectableBottomSheetComponent;
        this.$shouldFocus = z2;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is forced on with | 1 before updateChangedFlags; e.g. a stored 6 becomes 7, while
        // a stored 7 stays 7.
        int changed = ComposeUtils.updateChangedFlags(this.$$changed | 1);
        UnitConverter.PeriodSelector(this.$period, this.$isEnabled, this.$onPeriodChanged, this.$showCustomSelector, this.$shouldFocus, composer, changed);
        return Unit.INSTANCE;
    }
}
