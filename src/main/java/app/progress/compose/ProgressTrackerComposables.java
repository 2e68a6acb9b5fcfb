/*
 * Holds the enter and exit composable lambdas for the progress tracker, each wrapping ChartLayout
 * content under its own fixed key.
 */
package app.progress.compose;

import lambdas.ComposableLambda;

public abstract class ProgressTrackerComposables {


    public static final ComposableLambda enterComposable =
            new ComposableLambda(-1028708674, ChartLayout.trackerEnterContent, false);

    public static final ComposableLambda exitComposable =
            new ComposableLambda(-1988497931, ChartLayout.trackerExitContent, false);

}
