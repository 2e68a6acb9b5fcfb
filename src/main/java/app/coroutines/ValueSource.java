package app.coroutines;

/**
 * The owner that ValueResumeContinuation re-enters (a suspend function's
 * frame calls back into it). No file of the tree implements it; only the member that frame calls
 * is declared, in the compiled form it calls it (the continuation passed along, Object result).
 */
public interface ValueSource {
    Object loadValue(Object arg0, Object continuation);
}
