/*
 * Holds the state for a HealthSyncRepository.readRecords call. invokeSuspend records the incoming
 * value and sets bit 31 of label, then calls readRecords with both leading arguments null and
 * itself as the final argument.
 */
package app.repository;

import android.os.RemoteException;

import app.coroutines.Continuation2;

public final class HealthSyncRepositoryReadRecordsContinuation extends Continuation2 {
    public Object result;
    public final HealthSyncRepository repository;
    public int label;
    
    public HealthSyncRepositoryReadRecordsContinuation(HealthSyncRepository repository, Continuation2 completion){
        super(completion);
        this.repository = repository;
    }
    
    @Override
    public final Object invokeSuspend(Object result){
        this.result = result;
        this.label |= 0x80000000;
        return this.repository.readRecords(null, null, this);
    }
}
