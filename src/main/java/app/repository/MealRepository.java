package app.repository;

/**
 * The owner that MealRepositoryClearContinuation, MealRepositoryDeleteContinuation, MealRepositoryLoadByNameContinuation, MealRepositoryLoadContinuation, MealRepositoryLoadListContinuation, MealRepositoryMergeListsContinuation, MealRepositoryRefreshContinuation, MealRepositorySaveContinuation, MealRepositoryUpdateContinuation re-enter (a suspend function's
 * frame calls back into it). No file of the tree implements it; only the members those frames call
 * are declared, in the compiled form they call them (the continuation passed along, Object results).
 */
public interface MealRepository {
    Object clear(Object p0);
    Object delete(Object p0, Object p1);
    Object load(Object p0, Object p1);
    Object loadByName(Object p0, Object p1, Object p2);
    Object loadList(Object p0, Object p1);
    Object mergeLists(Object p0, Object p1, Object p2, Object p3);
    Object refresh(Object p0);
    Object save(Object p0, Object p1, Object p2);
    Object update(Object p0, Object p1);
}
