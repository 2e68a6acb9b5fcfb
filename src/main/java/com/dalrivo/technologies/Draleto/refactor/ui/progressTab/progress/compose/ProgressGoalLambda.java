/*
 * Stores the arguments for a ProgressComposablesKt.WeightProgressCard call: a modifier, a label,
 * three doubles, an enabled flag and a nullable Integer. invoke makes that call with the Composer
 * it receives. The variant field chooses a branch of invoke, but both branches pass the same
 * fields in the same order with T0.t_2.K(1). Any variant value therefore renders the same card.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressGoalLambda implements Function2 {
    public final int variant;
    public final androidx.compose.ui.Modifier modifier;
    public final String label;
    public final double currentValue;
    public final double startValue;
    public final double goalValue;
    public final boolean enabled;
    /**
     * May be null. It is forwarded as is, without unboxing, so a null reaches WeightProgressCard
     * without failing here.
     */
    public final Integer optionalValue;

    /**
     * The doubles map by position: d is the current value, d2 the start and d3 the goal. The
     * variant comes from the last parameter, i2, so swapping the trailing ints changes which
     * branch runs.
     */
    public ProgressGoalLambda(androidx.compose.ui.Modifier modifier, String str, double d, double d2, double d3, boolean z, Integer num, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier;
        this.label = str;
        this.currentValue = d;
        this.startValue = d2;
        this.goalValue = d3;
        this.enabled = z;
        this.optionalValue = num;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both the case 0 branch and the default branch cast the Composer, ignore the Integer and
        // make the same call.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                androidx.compose.ui.Modifier modifier = this.modifier;
                // This flag input is the fixed value 1, not a captured or incoming value. Every
                // invocation therefore passes the same result.
                int iUpdateChangedFlags = T0.t_2.K(1);
                boolean z = this.enabled;
                Integer num = this.optionalValue;
                ProgressComposablesKt.WeightProgressCard(modifier, this.label, this.currentValue, this.startValue, this.goalValue, z, num, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                androidx.compose.ui.Modifier modifier2 = this.modifier;
                String str = this.label;
                double d = this.currentValue;
                double d2 = this.startValue;
                double d3 = this.goalValue;
                int iUpdateChangedFlags2 = T0.t_2.K(1);
                boolean z2 = this.enabled;
                Integer num2 = this.optionalValue;
                ProgressComposablesKt.WeightProgressCard(modifier2, str, d, d2, d3, z2, num2, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
