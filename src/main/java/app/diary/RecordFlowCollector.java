package app.diary;

/**
 * The owner that EmitContinuationOne, EmitContinuationTwo re-enter (a suspend function's
 * frame calls back into it). No file of the tree implements it; only the members those frames call
 * are declared, in the compiled form they call them (the continuation passed along, Object results).
 */
public interface RecordFlowCollector {
    Object emit(Object arg0, Object continuation);
}
