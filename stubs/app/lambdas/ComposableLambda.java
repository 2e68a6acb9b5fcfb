// Stand-in for Compose's ComposableLambdaImpl under the name app.actions2.ColumnDataLambda imports
// (app.lambdas.ComposableLambda); like lambdas.ComposableLambda it hands every call on to a real
// ComposableLambdaImpl.
package app.lambdas;

public class ComposableLambda extends lambdas.ComposableLambda {
    public ComposableLambda(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }

    /** The lambda called with three arguments in compiled form (OptionSelectLambda kind 3). */
    public Object call(Object p1, Object p2, Object p3, androidx.compose.runtime.Composer composer, int changed) {
        return invoke(p1, p2, p3, composer, changed);
    }
}
