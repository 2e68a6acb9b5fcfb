// Stand-in for Compose's ComposableLambdaImpl under the name the minifier left (runtime.ComposableLambdaImpl),
// for the Java lambda holders of app/databasetab: the same class as b1.c_2 (its constructor takes (key,
// block, tracked)); every call hands on to a real ComposableLambdaImpl.
package runtime;

public class ComposableLambdaImpl extends b1.c_2 {
    public ComposableLambdaImpl(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
