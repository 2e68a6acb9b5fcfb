/*
 * Holds the state for a HealthSyncRepository.syncRecords call. Unlike its sibling classes,
 * invokeSuspend writes the incoming value to value and leaves result untouched. It then sets bit
 * 31 of label and re-enters syncRecords with itself.
 */
package app.repository;

import app.coroutines.Continuation2;

import java.util.Set;

public final class HealthSyncRepositorySyncRecordsContinuation extends Continuation2 {
    public Object result;
    public Set set;
    public final HealthSyncRepository repository;
    public int label;
    public Object value;
    
    public HealthSyncRepositorySyncRecordsContinuation(HealthSyncRepository repository, Continuation2 completion){
        super(completion);
        this.repository = repository;
    }
    
    @Override
    public final Object invokeSuspend(Object value){
        this.value = value;
        this.label |= 0x80000000;
        return this.repository.syncRecords(null, this);
    }
}
