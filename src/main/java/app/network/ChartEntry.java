package app.network;

/**
 * The owner that RequestContinuation re-enters (a suspend function's
 * frame calls back into it). No file of the tree implements it; only the members those frames call
 * are declared, in the compiled form they call them (the continuation passed along, Object results).
 */
public interface ChartEntry {
    Object process(Object arg0, Object arg1, double arg2, Object arg3, Object continuation);
}
