/*
 * Builds two b1.c_2 values once at class initialization. first comes from gridItemSpacer and
 * second from buttonLabel of ProgressComposableLambda, each with its own fixed int key and false.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose;

public abstract class ProgressPairLambdaHolder {
    public static final b1.c_2 first;
    public static final b1.c_2 second;

    static {
        ProgressComposableLambda progressComposableLambda = ProgressComposableLambda.gridItemSpacer;
        // Each key is different, so the two wrappers do not share an identity even though both
        // take false.
        first = new b1.c_2(-694325986, progressComposableLambda, false);
        ProgressComposableLambda progressComposableLambda2 = ProgressComposableLambda.buttonLabel;
        second = new b1.c_2(1151806033, progressComposableLambda2, false);
    }
}
