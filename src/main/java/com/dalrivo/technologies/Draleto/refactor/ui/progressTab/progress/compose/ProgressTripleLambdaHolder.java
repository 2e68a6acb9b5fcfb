/*
 * Builds three b1.c_2 values once at class initialization from ProgressActionLambda SLOT_1, SLOT_2
 * and SLOT_3, each with its own fixed key and false. SLOT_1 only performs the skip check, while
 * the other two are the "Reorder" and "Borrar" variants.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose;

public abstract class ProgressTripleLambdaHolder {
    public static final b1.c_2 first;
    public static final b1.c_2 second;
    public static final b1.c_2 third;

    static {
        ProgressActionLambda progressActionLambda = ProgressActionLambda.SLOT_1;
        first = new b1.c_2(2017304309, progressActionLambda, false);
        ProgressActionLambda progressActionLambda2 = ProgressActionLambda.SLOT_2;
        second = new b1.c_2(-423995664, progressActionLambda2, false);
        ProgressActionLambda progressActionLambda3 = ProgressActionLambda.SLOT_3;
        third = new b1.c_2(-1463652182, progressActionLambda3, false);
    }
}
