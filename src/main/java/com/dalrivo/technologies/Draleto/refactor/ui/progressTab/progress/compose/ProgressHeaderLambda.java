/*
 * Stores a widget, a size, two ints, a label, a selection callback and a ProviderLambda. On invoke
 * it forwards them in that order to ProgressComposablesKt.WidgetCard with the given Composer,
 * T0.t_2.K(49) and a trailing 0. The incoming second argument must be an Integer.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose;

import androidx.compose.runtime.Composer;
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.models.ProviderLambda;

public final class ProgressHeaderLambda implements Function2 {
    public final ProgressTrackerWidgetUi widget;
    public final float size;
    public final int firstValue;
    public final int secondValue;
    public final String label;
    public final Function1 onSelect;
    public final ProviderLambda provider;

    /**
     * Fields are assigned by position. Swapping i and i2 would swap which WidgetCard parameter
     * gets firstValue and which gets secondValue.
     */
    public ProgressHeaderLambda(ProgressTrackerWidgetUi progressTrackerWidgetUi, float f, int i, int i2, String str, Function1 function1, ProviderLambda providerLambda, int i3) {
        this.widget = progressTrackerWidgetUi;
        this.size = f;
        this.firstValue = i;
        this.secondValue = i2;
        this.label = str;
        this.onSelect = function1;
        this.provider = providerLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flag input is the fixed value 49, so the caller's Integer argument does not affect
        // what WidgetCard receives.
        int iUpdateChangedFlags = T0.t_2.K(49);
        Function1 function1 = this.onSelect;
        ProviderLambda providerLambda = this.provider;
        ProgressComposablesKt.WidgetCard(this.widget, this.size, this.firstValue, this.secondValue, this.label, function1, providerLambda, composer, iUpdateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
