package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose;

import P0.g1_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import md.c_2;

/**
 * Seven shared slot lambdas selected by variant. Slots 0–3 return Unit. Slots 4–6 return a new
 * p0.D_2(0) on each call, so their callers must expect that type.
 */
public final class ProgressActionLambda implements Function2 {
    public static final ProgressActionLambda SLOT_0;
    public static final ProgressActionLambda SLOT_1;
    public static final ProgressActionLambda SLOT_2;
    public static final ProgressActionLambda SLOT_3;
    public static final ProgressActionLambda SLOT_4;
    public static final ProgressActionLambda SLOT_5;
    public static final ProgressActionLambda SLOT_6;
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

    public ProgressActionLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        // The second argument is read as a Number here rather than an Integer. A null value still
        // throws on unboxing.
        int iIntValue = ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // Mask 11 is binary 1011, so bit 2 is ignored. Flags 2 and 6 both give 2 and take
                // the early return when J() is true; flag 3 gives 3 and does not.
                if ((iIntValue & 11) == 2) {
                    T0.s_2 composerImpl = (T0.s_2) composer;
                    if (composerImpl.J()) {
                        composerImpl.c0();
                        return Unit.INSTANCE;
                    }
                }
                // Slots 0 and 1 draw nothing on either path; both end by returning Unit.
                break;
            case 1:
                if ((iIntValue & 11) == 2) {
                    T0.s_2 composerImpl2 = (T0.s_2) composer;
                    if (composerImpl2.J()) {
                        composerImpl2.c0();
                        return Unit.INSTANCE;
                    }
                }
                break;
            case 2:
                if ((iIntValue & 11) != 2 || !((T0.s_2) composer).J()) {
                    // Drawn only when the early-return test fails, with the label "Reorder".
                    g1_2.a(y1.c_2.i0(2131231907, composer, 0), "Reorder", null, composer, 440, 8);
                    break;
                } else {
                    T0.s_2 composerImpl3 = (T0.s_2) composer;
                    composerImpl3.c0();
                    return Unit.INSTANCE;
                }
            case 3:
                if ((iIntValue & 11) != 2 || !((T0.s_2) composer).J()) {
                    // A padding of 14 is applied around the "Borrar" icon, whose tint is a colour
                    // resource.
                    androidx.compose.ui.Modifier modifierPadding = androidx.compose.foundation.layout.c_2.p(h1.o_2.d, 14);
                    g1_2.b(y1.c_2.i0(2131233332, composer, 0), "Borrar", modifierPadding, c_2.o(composer, 2131101426), composer, 440, 0);
                    break;
                } else {
                    T0.s_2 composerImpl4 = (T0.s_2) composer;
                    composerImpl4.c0();
                    return Unit.INSTANCE;
                }
            case 4:
                T0.s_2 composerImpl5 = (T0.s_2) composer;
                // i0 with this slot's own key comes before the value is built, and r(false) comes
                // after it. Keep the pair around the construction.
                composerImpl5.i0(-576395186);
                p0.D_2 result = new p0.D_2(0);
                composerImpl5.r(false);
                return result;
            case 5:
                T0.s_2 composerImpl6 = (T0.s_2) composer;
                composerImpl6.i0(1597302127);
                p0.D_2 result2 = new p0.D_2(0);
                composerImpl6.r(false);
                return result2;
            default:
                T0.s_2 composerImpl7 = (T0.s_2) composer;
                composerImpl7.i0(-2089596876);
                p0.D_2 result3 = new p0.D_2(0);
                composerImpl7.r(false);
                return result3;
        }
        return Unit.INSTANCE;
    }
}
