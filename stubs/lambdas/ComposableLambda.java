// Stand-in for Compose's ComposableLambdaImpl under the name several compiled files use
// (lambdas.ComposableLambda; also imported as composable., composables., composeruntime. and
// app.compose.ComposableLambda). Built as (key, block, tracked) like b1.c_2, which hands every call
// on to a real ComposableLambdaImpl.
package lambdas;

public class ComposableLambda extends b1.c_2 {
    public ComposableLambda(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
