/*
 * A composable lambda that keeps the inputs of CheckInScreenKt.MetricsSummary and passes them on
 * unchanged each time Compose invokes it. Those inputs are a WeightImmutable, a ZalreTecImmutable,
 * an enabled flag, five Function0 and two Function1 callbacks. There is no index, so every
 * invocation makes the same call.
 */
package app.calendar;

import androidx.compose.runtime.Composer;
import app.state.ComposeUtils;
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable;
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ZalreTecLambda implements Function2 {

    public final WeightImmutable weight;

    public final ZalreTecImmutable zalreTec;

    public final boolean enabled;

    public final Function0 onEdit;

    public final Function0 onBody;

    public final Function0 onShare;

    public final Function1 onDateSelect;

    public final Function1 onMeasureSelect;

    public final Function0 onAddWeight;

    public final Function0 onAddMeasure;

    /**
     * Fields are final and set once, so the captured callbacks cannot be swapped after
     * construction.
     */
    public ZalreTecLambda(WeightImmutable weight, ZalreTecImmutable zalreTec, boolean enabled,
                      Function0 onEdit, Function0 onBody, Function0 onShare,
                      Function1 onDateSelect, Function1 onMeasureSelect,
                      Function0 onAddWeight, Function0 onAddMeasure, int changed) {
        this.weight = weight;
        this.zalreTec = zalreTec;
        this.enabled = enabled;
        this.onEdit = onEdit;
        this.onBody = onBody;
        this.onShare = onShare;
        this.onDateSelect = onDateSelect;
        this.onMeasureSelect = onMeasureSelect;
        this.onAddWeight = onAddWeight;
        this.onAddMeasure = onAddMeasure;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a non-null Integer; otherwise ClassCastException or
        // NullPointerException is thrown before MetricsSummary runs.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The flags are computed from the constant 1 on each call.
        int changed = ComposeUtils.updateChangedFlags(1);
        Function1 onDateSelect = this.onDateSelect;
        Function1 onMeasureSelect = this.onMeasureSelect;
        Function0 onAddWeight = this.onAddWeight;
        Function0 onAddMeasure = this.onAddMeasure;
        // Order matters: the Function0 callbacks share a type, so swapping onEdit, onBody,
        // onShare, onAddWeight or onAddMeasure compiles but rewires actions.
        CheckInScreenKt.MetricsSummary(weight, zalreTec, enabled,
                onEdit, onBody, onShare,
                onDateSelect, onMeasureSelect,
                onAddWeight, onAddMeasure,
                composer, changed);
        return Unit.INSTANCE;
    }
}
