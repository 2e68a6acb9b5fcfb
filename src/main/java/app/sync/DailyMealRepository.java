package app.sync;

/**
 * The owner that FetchRecordContinuation, MealItemContinuation, ObserveContinuation, RecordContinuation,
 * RecordListContinuation, SaveRecordAction, UpdateRecordContinuation re-enter (a suspend function's frame
 * calls back into it). No file of the tree implements it; only the members those frames call are declared,
 * in the compiled form they call them (the continuation passed along, Object results).
 */
public interface DailyMealRepository {
    Object addMealItem(Object arg0, Object arg1, Object arg2, Object continuation);
    Object fetchRecord(Object arg0, Object continuation);
    Object observeRecords(Object arg0, Object continuation);
    Object saveRecord(Object arg0, Object arg1, Object continuation);
    Object saveRecords(Object arg0, Object continuation);
    Object updateRecord(Object arg0, Object arg1, Object continuation);
}
