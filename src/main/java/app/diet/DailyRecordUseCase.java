package app.diet;

/**
 * The owner that ProcessRecordsContinuation re-enters (a suspend function's
 * frame calls back into it). No file of the tree implements it; only the members those frames call
 * are declared, in the compiled form they call them (the continuation passed along, Object results).
 */
public interface DailyRecordUseCase {
    Object processRecords(Object continuation, Object arg1, Object arg2);
}
