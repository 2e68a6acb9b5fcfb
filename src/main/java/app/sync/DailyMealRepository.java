package app.sync;

/**
 * The owner that FetchRecordContinuation, MealItemContinuation, ObserveContinuation, RecordContinuation, RecordListContinuation, SaveRecordAction, UpdateRecordContinuation re-enter (a suspend function's
 * frame calls back into it). No file of the tree implements it; only the members those frames call
 * are declared, in the compiled form they call them (the continuation passed along, Object results).
 */
public interface DailyMealRepository {
    Object addMealItem(Object p0, Object p1, Object p2, Object p3);
    Object fetchRecord(Object p0, Object p1);
    Object observeRecords(Object p0, Object p1);
    Object saveRecord(Object p0, Object p1, Object p2);
    Object saveRecords(Object p0, Object p1);
    Object updateRecord(Object p0, Object p1, Object p2);
}
