/*
 * Holds the enter and exit composable lambdas for the photo view, each wrapping ChartLayout
 * content under its own fixed key.
 */
package app.progress.compose;

import lambdas.ComposableLambda;

public abstract class PhotoViewComposables {

    public static final ComposableLambda enterComposable =
            new ComposableLambda(-130253009, ChartLayout.photoEnterContent, false);

    public static final ComposableLambda exitComposable =
            new ComposableLambda(1979316842, ChartLayout.photoExitContent, false);
}
