/*
 * Stores the arguments of one ProgressComposablesKt.WidgetValueRow call: two strings, a size, a
 * nullable Double amount, a nullable Boolean trend, a highlight flag and a view model. It also
 * stores changed and defaults ints, and makes the call again on invoke with the given Composer.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.progress.ProgressTrackerViewModel;

public final class ProgressValueLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final float size;
    /**
     * Boxed and nullable, and forwarded without unboxing, as is trend.
     */
    public final Double amount;
    public final Boolean trend;
    public final boolean highlighted;
    public final ProgressTrackerViewModel viewModel;
    public final int changed;
    public final int defaults;

    public ProgressValueLambda(String str, String str2, float f, Double d, Boolean bool, boolean z, ProgressTrackerViewModel progressTrackerViewModel, int i, int i2) {
        this.title = str;
        this.subtitle = str2;
        this.size = f;
        this.amount = d;
        this.trend = bool;
        this.highlighted = z;
        this.viewModel = progressTrackerViewModel;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit. For example, 0 becomes 1 and 4 becomes 5. defaults is passed on
        // unchanged.
        int iUpdateChangedFlags = T0.t_2.K(this.changed | 1);
        ProgressTrackerViewModel progressTrackerViewModel = this.viewModel;
        int i = this.defaults;
        ProgressComposablesKt.WidgetValueRow(this.title, this.subtitle, this.size, this.amount, this.trend, this.highlighted, progressTrackerViewModel, composer, iUpdateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
