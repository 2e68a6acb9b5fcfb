/*
 * Recompose callback that calls ZalreTecSheet again with the sheet arguments captured at
 * construction. Both switch branches make the same call, so the type value does not change what
 * runs. The incoming changed argument is only cast to Number; the flags passed on come from the
 * captured $$changed alone.
 */
package zalretec;

import kotlin.Unit;

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable;

import java.util.Date;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.state.ComposeUtils;

/**
 * Significado en el contexto:
 * <p>
 * Lambda de recomposición que vuelve a invocar ZalreTecSheet
 * con los parámetros capturados.
 */
public final class ZalreTecContentLambda implements Function2 {
    public final Date $date;
    public final Function0 $onSave;
    public final Function0 $onDismiss;
    public final ZalreTecImmutable $zalreTec;
    /**
     * Flags captured from the original call. Each invoke ORs in the lowest bit before
     * updateChangedFlags and leaves this field unchanged.
     */
    public final int $$changed;
    public final boolean $isOtherMeasurementsEnabled;
    public final int type;

    public ZalreTecContentLambda(boolean isOtherMeasurementsEnabled, ZalreTecImmutable zalreTec, Date date, Function0 onSave, Function0 onDismiss, int changed, int type) {
        this.type = type;
        this.$isOtherMeasurementsEnabled = isOtherMeasurementsEnabled;
        this.$zalreTec = zalreTec;
        this.$date = date;
        this.$onSave = onSave;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.type) {
            case 0:
                // composerArg must be a Composer and changedArg a Number, or the casts throw
                // ClassCastException.
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // With $$changed at 0, the value handed over is updateChangedFlags(1). In
                // ZalreTecSheet's parameter order the flags and the composer come before the
                // callbacks, unlike the constructor's order.
                int changed = ComposeUtils.updateChangedFlags(this.$$changed | 1);
                Function0 onSave = this.$onSave;
                Function0 onDismiss = this.$onDismiss;
                ZalreTecImmutable zalreTec = this.$zalreTec;
                Date date = this.$date;
                boolean isOtherMeasurementsEnabled = this.$isOtherMeasurementsEnabled;

                ZalreTecScreenKt.ZalreTecSheet(changed, composer, onSave, onDismiss, zalreTec, date, isOtherMeasurementsEnabled);
                return Unit.INSTANCE;
            // Any type other than 0 lands here and makes the identical call.
            default:
                Composer defaultComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int dirty = ComposeUtils.updateChangedFlags(this.$$changed | 1);
                ZalreTecScreenKt.ZalreTecSheet(
                        dirty,
                        defaultComposer,
                        this.$onSave,
                        this.$onDismiss,
                        this.$zalreTec,
                        this.$date,
                        this.$isOtherMeasurementsEnabled
                );
                return Unit.INSTANCE;
        }
    }
}
