package app.sync;

/**
 * The owner that ContentLoadContinuation re-enters (a suspend function's
 * frame calls back into it). No file of the tree implements it; only the members those frames call
 * are declared, in the compiled form they call them (the continuation passed along, Object results).
 */
public interface ContentRepository {
    Object load(int p0, Object p1, Object p2, Object p3, Object p4);
}
