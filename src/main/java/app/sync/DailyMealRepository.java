package app.sync;

/**
 * The owner that FetchRecordContinuation, MealItemContinuation, ObserveContinuation, RecordContinuation,
 * RecordListContinuation, SaveRecordAction, UpdateRecordContinuation re-enter (a suspend function's frame
 * calls back into it). No file of the tree implements it; only the members those frames call are declared,
 * in the compiled form they call them (the continuation passed along, Object results).
 */
public abstract class DailyMealRepository {
    /** The Room records SaveRecordAction writes a day's row through. */
    public final local.DailyRecordRepository dailyRecordDao;

    protected DailyMealRepository(local.DailyRecordRepository dailyRecordDao) {
        this.dailyRecordDao = dailyRecordDao;
    }

    public abstract Object addMealItem(Object arg0, Object arg1, Object arg2, Object continuation);
    public abstract Object fetchRecord(Object arg0, Object continuation);
    public abstract Object observeRecords(Object arg0, Object continuation);
    public abstract Object saveRecord(Object arg0, Object arg1, Object continuation);
    public abstract Object saveRecords(Object arg0, Object continuation);
    public abstract Object updateRecord(Object arg0, Object arg1, Object continuation);
}
