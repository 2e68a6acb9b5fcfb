package app.repository;

/**
 * The owner that HealthSyncRepositoryCheckAvailabilityContinuation, HealthSyncRepositoryDeleteRecordsContinuation, HealthSyncRepositoryInsertRecordsContinuation, HealthSyncRepositoryReadRecordsContinuation, HealthSyncRepositorySyncAllContinuation, HealthSyncRepositorySyncRecordsContinuation re-enter (a suspend function's
 * frame calls back into it). No file of the tree implements it; only the members those frames call
 * are declared, in the compiled form they call them (the continuation passed along, Object results).
 */
public interface HealthSyncRepository {
    Object checkAvailability(Object p0, Object p1);
    Object deleteRecords(Object p0, Object p1);
    Object insertRecords(Object p0, Object p1);
    Object readRecords(Object p0, Object p1, Object p2);
    Object syncAll(Object p0, Object p1);
    Object syncRecords(Object p0, Object p1);
}
