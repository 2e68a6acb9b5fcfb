/*
 * Holds one shared composable object wrapping ImportContentLambda.DEFAULT_CONTENT, built at class
 * load.
 */
package app.importdata.ui;

public abstract class ChooseDateStepLambda {
    public static final b1.c_2 composable = new b1.c_2(-1431908671, ImportContentLambda.DEFAULT_CONTENT, false);
}
