/*
 * One Function2 class covers seven behaviours, chosen by the int variant, and SLOT_0 to SLOT_6
 * hold one shared instance for each. invoke takes a Composer and a Number flag word. Variants 0 to
 * 3 are content blocks that return Unit. They skip the group when the masked flags equal 2 and the
 * composer is skipping. Otherwise variants 2 and 3 call g1_2 with a "Reorder" or "Borrar" label.
 * Variants 4 to 6 create a new p0.D_2 from 0 inside a replace group with a per-variant key and
 * return it.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose;

import P0.g1_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import md.c_2;

public final class ProgressActionLambda implements Function2 {
    public static final ProgressActionLambda SLOT_0;
    public static final ProgressActionLambda SLOT_1;
    public static final ProgressActionLambda SLOT_2;
    public static final ProgressActionLambda SLOT_3;
    public static final ProgressActionLambda SLOT_4;
    public static final ProgressActionLambda SLOT_5;
    public static final ProgressActionLambda SLOT_6;
    /**
     * Fixed at construction and read on every invoke. Values 0 to 5 have their own case, and 6 or
     * any other int takes the default branch.
     */
    public final int variant;

    static {
        ProgressActionLambda progressActionLambda = new ProgressActionLambda(0);
        SLOT_0 = progressActionLambda;
        ProgressActionLambda progressActionLambda2 = new ProgressActionLambda(1);
        SLOT_1 = progressActionLambda2;
        ProgressActionLambda progressActionLambda3 = new ProgressActionLambda(2);
        SLOT_2 = progressActionLambda3;
        ProgressActionLambda progressActionLambda4 = new ProgressActionLambda(3);
        SLOT_3 = progressActionLambda4;
        ProgressActionLambda progressActionLambda5 = new ProgressActionLambda(4);
        SLOT_4 = progressActionLambda5;
        ProgressActionLambda progressActionLambda6 = new ProgressActionLambda(5);
        SLOT_5 = progressActionLambda6;
        ProgressActionLambda progressActionLambda7 = new ProgressActionLambda(6);
        SLOT_6 = progressActionLambda7;
    }

    /**
     * The constructor is public, so values outside 0 to 6 can be passed. They behave like SLOT_6.
     */
    public ProgressActionLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        // The second argument must be a Number, or this cast throws. Every case casts the Composer
        // to ComposerImpl, so callers must pass that implementation.
        int iIntValue = ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // Mask 11 is binary 1011, so bit 2 is ignored. Flags 2 and 6 both give 2 and take
                // the early return when getSkipping() is true; flag 3 gives 3 and does not.
                if ((iIntValue & 11) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Variants 0 and 1 do nothing beyond the skip check. Both paths end at the Unit
                // return after the switch.
                break;
            case 1:
                if ((iIntValue & 11) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                break;
            case 2:
                // The check short-circuits, so getSkipping is queried only when the masked flags
                // equal 2. With flags 0, for example, 0 & 11 is 0, and the call below runs without
                // asking the composer.
                if ((iIntValue & 11) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    // 440 and 8 are passed through unchanged. The break leads to the Unit return
                    // after the switch.
                    g1_2.a(y1.c_2.i0(2131231907, composer, 0), "Reorder", null, composer, 440, 8);
                    break;
                } else {
                    androidx.compose.runtime.ComposerImpl composerImpl3 = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 3:
                if ((iIntValue & 11) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    // A padding of 14 is applied around the "Borrar" icon, whose tint is a colour
                    // resource.
                    androidx.compose.ui.Modifier modifierPadding = androidx.compose.foundation.layout.c_2.p(h1.o_2.d, 14);
                    // Like case 2, this draws unless the composer is skipping the group, and then
                    // falls through to the final Unit return.
                    g1_2.b(y1.c_2.i0(2131233332, composer, 0), "Borrar", modifierPadding, c_2.o(composer, 2131101426), composer, 440, 0);
                    break;
                } else {
                    androidx.compose.runtime.ComposerImpl composerImpl4 = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl4.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            // Variants 4 to 6 have no skip check. Each call creates a new p0.D_2 and returns it
            // instead of Unit.
            case 4:
                androidx.compose.runtime.ComposerImpl composerImpl5 = (androidx.compose.runtime.ComposerImpl) composer;
                // startReplaceGroup with this slot's own key comes before the value is built, and
                // endReplaceGroup() comes after it. Keep the pair around the construction.
                composerImpl5.startReplaceGroup(-576395186);
                p0.D_2 result = new p0.D_2(0);
                composerImpl5.endReplaceGroup();
                return result;
            case 5:
                androidx.compose.runtime.ComposerImpl composerImpl6 = (androidx.compose.runtime.ComposerImpl) composer;
                // Each variant uses its own key, so groups from different slots are kept apart.
                composerImpl6.startReplaceGroup(1597302127);
                p0.D_2 result2 = new p0.D_2(0);
                composerImpl6.endReplaceGroup();
                return result2;
            default:
                androidx.compose.runtime.ComposerImpl composerImpl7 = (androidx.compose.runtime.ComposerImpl) composer;
                // This branch serves SLOT_6 and any variant outside 0 to 5.
                composerImpl7.startReplaceGroup(-2089596876);
                p0.D_2 result3 = new p0.D_2(0);
                composerImpl7.endReplaceGroup();
                return result3;
        }
        // Reached only through the breaks of cases 0 to 3, after they have drawn or done nothing.
        return Unit.INSTANCE;
    }
}
