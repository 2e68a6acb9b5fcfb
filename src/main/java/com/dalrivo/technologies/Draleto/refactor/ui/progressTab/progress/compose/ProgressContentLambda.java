/*
 * One function type that covers two small composables, chosen by the constructor used. The String
 * constructor sets variant 0 and draws ShowProgressLabel with the given color value. The Modifier
 * constructor sets variant 1 and draws ColoredBox. invoke casts $content back to the type its
 * variant expects, so the variant and the object stored in $content must stay paired.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose;

import app.ui.compose4.ColorComposables;
import androidx.compose.ui.Modifier;
import app.utils.ProgressLabels;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.state.ComposeUtils;

public final class ProgressContentLambda implements Function2 {
    public final int variant;
    /**
     * Passed to both composables unchanged, whichever variant runs.
     */
    public final /* synthetic */ long $colorValue;
    // the label text for variant 0, the modifier for variant 1
    public final /* synthetic */ Object $content;

    /**
     * Always sets variant 0, so invoke later casts $content back to String.
     */
    public ProgressContentLambda(int changed, String primaryText, long colorValue) {
        this.variant = 0;
        this.$colorValue = colorValue;
        this.$content = primaryText;
    }

    /**
     * Variant 1 stores a Modifier in $content.
     */
    public ProgressContentLambda(Modifier modifier, long colorValue, int changed) {
        this.variant = 1;
        this.$content = modifier;
        this.$colorValue = colorValue;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        // The Composer cast happens before the switch, so a non-Composer first argument fails
        // before either composable is drawn.
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0:
                {
                    // Each branch keeps its own fixed flag constant: 1 here, and 49 for the box.
                    int changed = ComposeUtils.updateChangedFlags(1);
                    ProgressLabels.ShowProgressLabel(this.$colorValue, (String) this.$content, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Runs for any variant other than 0; the cast to Modifier would throw if
                    // $content held the String.
                    int changed = ComposeUtils.updateChangedFlags(49);
                    ColorComposables.ColoredBox((Modifier) this.$content, this.$colorValue, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
