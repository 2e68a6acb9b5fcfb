package app.coroutines;

/**
 * The owner that RecipesModule, ResultResumeContinuation re-enter (a suspend function's
 * frame calls back into it). No file of the tree implements it; only the members those frames call
 * are declared, in the compiled form they call them (the continuation passed along, Object results).
 */
public interface ResultSource2 {
    Object fetchResult(Object arg0, Object continuation);
}
