/*
 * Stores the arguments of one ProgressComposablesKt.CollapsibleHeader call and makes the call
 * again, with the same inputs, each time it is invoked with a Composer. The incoming second
 * argument must be an Integer because it is cast on every call. The stored changed value has bit 0
 * set and is passed through T0.t_2.K, while defaults is forwarded unchanged.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgressBarLambda implements Function2 {
    public final int value;
    public final boolean expanded;
    public final float start;
    public final float end;
    public final Function0 callback;
    public final int changed;
    public final int defaults;

    public ProgressBarLambda(int i, boolean z, float f, float f2, Function0 function0, int i2, int i3) {
        this.value = i;
        this.expanded = z;
        this.start = f;
        this.end = f2;
        this.callback = function0;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit before the call. For example, changed 6 becomes 7, and 7 stays 7.
        int iUpdateChangedFlags = T0.t_2.K(this.changed | 1);
        Function0 function0 = this.callback;
        ProgressComposablesKt.CollapsibleHeader(this.value, this.expanded, this.start, this.end, function0, composer, iUpdateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
