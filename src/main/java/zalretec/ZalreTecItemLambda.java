/*
 * Recompose callback that calls MeasureSheet again with the date, data, read-only flag and three
 * callbacks captured at construction. Both switch branches make the same call with the same
 * arguments, so type does not change the result. The changed argument given at invoke time is only
 * cast; the flags sent on come from the captured $$changed.
 */
package zalretec;

import kotlin.Unit;

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable;

import java.util.Date;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.state.ComposeUtils;

/**
 * Significado en el contexto:
 * <p>
 * Lambda de recomposición que vuelve a invocar MeasureSheet
 * con los parámetros capturados.
 */
public final class ZalreTecItemLambda implements Function2 {
    public final Date $date;
    public final ZalreTecImmutable $zalreTec;
    public final boolean $readOnly;
    public final Function0 $onSave;
    public final Function0 $onDismiss;
    /**
     * Unlike onSave and onDismiss, this callback takes one argument.
     */
    public final Function1 $onDelete;
    public final int $$changed;
    /**
     * Passed through untouched as MeasureSheet's last argument, unlike $$changed, which gets its
     * lowest bit set first.
     */
    public final int $$default;
    public final int type;

    public ZalreTecItemLambda(
            Date $date, ZalreTecImmutable $zalreTec, boolean $readOnly, Function0 $onSave, Function0 $onDismiss, Function1 $onDelete, int $$changed, int $$default, int type
    ) {
        this.type = type;
        this.$date = $date;
        this.$zalreTec = $zalreTec;
        this.$readOnly = $readOnly;
        this.$onSave = $onSave;
        this.$onDismiss = $onDismiss;
        this.$onDelete = $onDelete;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.type) {
            case 0:
                // Throws ClassCastException unless composerArg is a Composer and changedArg a
                // Number.
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // For example, a captured $$changed of 6 becomes updateChangedFlags(7).
                int changed = ComposeUtils.updateChangedFlags(this.$$changed | 1);
                Function1 onDelete = this.$onDelete;
                int defaults = this.$$default;

                ZalreTecScreenKt2.MeasureSheet($date, $zalreTec, $readOnly, $onSave, $onDismiss, onDelete, (Composer) composer, changed, defaults);
                return Unit.INSTANCE;
            // Every type other than 0 lands here with an identical MeasureSheet call.
            default:
                Composer defaultComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int defaultChanged = ComposeUtils.updateChangedFlags(this.$$changed | 1);
                Function1 defaultOnDelete = this.$onDelete;
                defaults = this.$$default;

                ZalreTecScreenKt2.MeasureSheet($date, $zalreTec, $readOnly, $onSave, $onDismiss, defaultOnDelete, (Composer) defaultComposer, defaultChanged, defaults);
                return Unit.INSTANCE;
        }
    }
}
