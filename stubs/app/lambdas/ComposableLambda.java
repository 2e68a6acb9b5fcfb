// Stand-in for Compose's ComposableLambdaImpl under the name app.actions2.ColumnDataLambda imports
// (app.lambdas.ComposableLambda); like lambdas.ComposableLambda it hands every call on to a real
// ComposableLambdaImpl.
package app.lambdas;

public class ComposableLambda extends lambdas.ComposableLambda {
    public ComposableLambda(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
