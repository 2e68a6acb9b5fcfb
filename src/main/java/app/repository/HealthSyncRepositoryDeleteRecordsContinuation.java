/*
 * Holds the state for a HealthSyncRepository.deleteRecords call. invokeSuspend stores the incoming
 * value and sets bit 31 of label, then re-enters deleteRecords with a null argument and this
 * object as the continuation.
 */
package app.repository;

import app.coroutines.Continuation2;

public final class HealthSyncRepositoryDeleteRecordsContinuation extends Continuation2 {
    public Object result;
    public final HealthSyncRepository repository;
    public int label;
    
    public HealthSyncRepositoryDeleteRecordsContinuation(HealthSyncRepository repository, Continuation2 completion){
        super(completion);
        this.repository = repository;
    }
    
    @Override
    public final Object invokeSuspend(Object result){
        this.result = result;
        this.label |= 0x80000000;
        return this.repository.deleteRecords(null, this);
    }
}
