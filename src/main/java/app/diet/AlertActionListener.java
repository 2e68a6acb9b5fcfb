package app.diet;

/**
 * The owner that FetchUserContinuation, ResetUserContinuation, UpdateDailyRecordContinuation re-enter (a
 * suspend function's frame calls back into it). No file of the tree implements it; only the members those
 * frames call are declared, in the compiled form they call them (the continuation passed along, Object
 * results).
 */
public interface AlertActionListener {
    Object fetchUser(Object arg0, Object continuation);
    Object resetUser(Object arg0, Object continuation);
    Object updateDailyRecord(Object arg0, Object continuation);
}
