/*
 * Builds a single b1.c_2 once at class initialization from a fixed int key,
 * ProgressActionLambda.SLOT_0 and false. Every reader shares that object.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose;

public abstract class ProgressActionLambdaHolder {
    public static final b1.c_2 composable;

    static {
        ProgressActionLambda progressActionLambda = ProgressActionLambda.SLOT_0;
        composable = new b1.c_2(-1870890674, progressActionLambda, false);
    }
}
