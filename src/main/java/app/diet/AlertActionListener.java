package app.diet;

/**
 * The owner that FetchUserContinuation, ResetUserContinuation, UpdateDailyRecordContinuation re-enter (a suspend function's
 * frame calls back into it). No file of the tree implements it; only the members those frames call
 * are declared, in the compiled form they call them (the continuation passed along, Object results).
 */
public interface AlertActionListener {
    Object fetchUser(Object p0, Object p1);
    Object resetUser(Object p0, Object p1);
    Object updateDailyRecord(Object p0, Object p1);
}
