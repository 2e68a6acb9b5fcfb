// Compose's ComposableLambdaImpl under the name the plan list's Compose rows build it by
// (composable.ComposableBlock): built as (key, block, tracked), it hands every call on to a real
// ComposableLambdaImpl through lambdas.ComposableLambda.
package composable;

public final class ComposableBlock extends lambdas.ComposableLambda {
    public ComposableBlock(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
