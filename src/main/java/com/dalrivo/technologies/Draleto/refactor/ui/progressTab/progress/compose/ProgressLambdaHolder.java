package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose;

public abstract class ProgressLambdaHolder {
    public static final b1.c_2 composable;

    static {
        ProgressComposableLambda progressComposableLambda = ProgressComposableLambda.lazyItemSpacer;
        // Built once when the class initializes. Every read returns this same wrapper around
        // lazyItemSpacer.
        composable = new b1.c_2(868457994, progressComposableLambda, false);
    }
}
