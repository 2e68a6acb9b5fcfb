package app.repository;

/**
 * The owner that MealRepositoryClearContinuation, MealRepositoryDeleteContinuation,
 * MealRepositoryLoadByNameContinuation, MealRepositoryLoadContinuation, MealRepositoryLoadListContinuation,
 * MealRepositoryMergeListsContinuation, MealRepositoryRefreshContinuation, MealRepositorySaveContinuation,
 * MealRepositoryUpdateContinuation re-enter (a suspend function's frame calls back into it). No file of the
 * tree implements it; only the members those frames call are declared, in the compiled form they call them
 * (the continuation passed along, Object results).
 */
public interface MealRepository {
    Object clear(Object continuation);
    Object delete(Object arg0, Object continuation);
    Object load(Object arg0, Object continuation);
    Object loadByName(Object arg0, Object arg1, Object continuation);
    Object loadList(Object arg0, Object continuation);
    Object mergeLists(Object arg0, Object arg1, Object arg2, Object continuation);
    Object refresh(Object continuation);
    Object save(Object arg0, Object arg1, Object continuation);
    Object update(Object arg0, Object continuation);
}
