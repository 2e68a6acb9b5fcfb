/*
 * A redraw callback that renders UnitConverter.ProgressLabel with the three texts, color value,
 * enabled flag and click handler it captured. It also passes on the caller's change flags and a
 * trailing int. invoke casts its first argument to a Composer, leaves the second unread, and
 * returns Unit.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose;

import app.units.UnitConverter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.state.ComposeUtils;

public final class ProgressLabelLambda implements Function2 {
    public final /* synthetic */ String $primaryText;
    public final /* synthetic */ String $secondaryText;
    public final /* synthetic */ String $suffixText;
    public final /* synthetic */ long $colorValue;
    public final /* synthetic */ boolean $isEnabled;
    public final /* synthetic */ Function0 $onClick;
    public final /* synthetic */ int $$changed;
    /**
     * Forwarded unchanged as the last argument of ProgressLabel, after the Composer and the flags.
     */
    public final /* synthetic */ int $contentState;

    public ProgressLabelLambda(String primaryText, String secondaryText, String suffixText, long colorValue, boolean isEnabled, Function0 onClick, int changed, int contentState) {
        this.$primaryText = primaryText;
        this.$secondaryText = secondaryText;
        this.$suffixText = suffixText;
        this.$colorValue = colorValue;
        this.$isEnabled = isEnabled;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$contentState = contentState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is forced on before updateChangedFlags; e.g. stored flags 0 become 1, while 1
        // stays 1.
        int changed = ComposeUtils.updateChangedFlags(this.$$changed | 1);
        // $onClick is forwarded as given and is not called here.
        UnitConverter.ProgressLabel(this.$primaryText, this.$secondaryText, this.$suffixText, this.$colorValue, this.$isEnabled, this.$onClick, composer, changed, this.$contentState);
        return Unit.INSTANCE;
    }
}
