/*
 * A two-argument function object that redraws UnitConverter.FullScreenBarChart with the data,
 * title, period, subtitle and visible-data set it captured at construction. invoke casts its first
 * argument to a Composer, builds change flags from the constant 1 with updateChangedFlags, passes
 * them after the Composer, and returns Unit. Its fields are final, so an instance redraws with the
 * same inputs every time it runs, and new inputs need a new instance.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose;

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.DraletoComposeChartData;
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.FullScreenBarChartVisibleData;

import app.progressdata.ChartViewMode;
import app.units.UnitConverter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.state.ComposeUtils;

public final class FullScreenBarChartLambda implements Function2 {
    /**
     * Picks the switch case in invoke; cases 0, 1 and default make the same call, so the value
     * does not change the output.
     */
    public final int variant;
    public final /* synthetic */ DraletoComposeChartData $data;
    public final /* synthetic */ String $title;
    public final /* synthetic */ ChartViewMode $period;
    public final /* synthetic */ String $subtitle;
    public final /* synthetic */ FullScreenBarChartVisibleData $dataVisible;

    public FullScreenBarChartLambda(DraletoComposeChartData draletoComposeChartData, String str, ChartViewMode chartViewMode, String str2, FullScreenBarChartVisibleData fullScreenBarChartVisibleData, int changed, int variant) {
        this.variant = variant;
        this.$data = draletoComposeChartData;
        this.$title = str;
        this.$period = chartViewMode;
        this.$subtitle = str2;
        this.$dataVisible = fullScreenBarChartVisibleData;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is never read in any case.
        switch (this.variant) {
            case 0:
                {
                    // obj must be a Composer, or the cast throws ClassCastException.
                    Composer composer = (Composer) obj;
                    int changed = ComposeUtils.updateChangedFlags(1);
                    // Arguments follow the constructor's order, with the Composer and the computed
                    // flags appended last.
                    UnitConverter.FullScreenBarChart(this.$data, this.$title, this.$period, this.$subtitle, this.$dataVisible, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int changed = ComposeUtils.updateChangedFlags(1);
                    UnitConverter.FullScreenBarChart(this.$data, this.$title, this.$period, this.$subtitle, this.$dataVisible, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changed = ComposeUtils.updateChangedFlags(1);
                    UnitConverter.FullScreenBarChart(this.$data, this.$title, this.$period, this.$subtitle, this.$dataVisible, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
