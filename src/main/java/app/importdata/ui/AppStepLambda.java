/*
 * Holds one shared composable object wrapping ImportContentLambda.ITEM_SPACER, built at class
 * load.
 */
package app.importdata.ui;

public abstract class AppStepLambda {
    public static final b1.c_2 composable = new b1.c_2(112300888, ImportContentLambda.ITEM_SPACER, false);
}
