package app.importdata.ui;

public abstract class PreviewStepLambda {
    /**
     * Holds one shared composable object wrapping PreviewContentLambda.instance, built at class
     * load.
     */
    public static final b1.c_2 composable = new b1.c_2(1992471791, PreviewContentLambda.instance, false);
}
