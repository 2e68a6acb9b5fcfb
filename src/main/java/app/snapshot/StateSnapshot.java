package app.snapshot;

/**
 * The lazy list's state as its effect lambdas (app.lazylist Layout/Measure/Prefetch/Scroll
 * StateEffectLambda) keep it and LazyListDisposableHandle reads it from its MutableState. Nothing
 * in the tree calls a member of it, so it declares none.
 */
public interface StateSnapshot {
}
