package app.repository;

/**
 * The owner that HealthSyncRepositoryCheckAvailabilityContinuation,
 * HealthSyncRepositoryDeleteRecordsContinuation, HealthSyncRepositoryInsertRecordsContinuation,
 * HealthSyncRepositoryReadRecordsContinuation, HealthSyncRepositorySyncAllContinuation,
 * HealthSyncRepositorySyncRecordsContinuation re-enter (a suspend function's frame calls back into it). No
 * file of the tree implements it; only the members those frames call are declared, in the compiled form they
 * call them (the continuation passed along, Object results).
 */
public interface HealthSyncRepository {
    Object checkAvailability(Object arg0, Object continuation);
    Object deleteRecords(Object arg0, Object continuation);
    Object insertRecords(Object arg0, Object continuation);
    Object readRecords(Object arg0, Object arg1, Object continuation);
    Object syncAll(Object arg0, Object continuation);
    Object syncRecords(Object arg0, Object continuation);
}
