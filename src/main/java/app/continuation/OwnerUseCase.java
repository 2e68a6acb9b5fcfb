package app.continuation;

/**
 * The owner that OwnerContinuation re-enters (a suspend function's
 * frame calls back into it). No file of the tree implements it; only the members those frames call
 * are declared, in the compiled form they call them (the continuation passed along, Object results).
 */
public interface OwnerUseCase {
    Object execute(Object continuation);
}
